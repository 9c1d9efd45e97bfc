/*
 * Holds a fixed catalog of 19 children's Bible stories in English and Russian, built once in the
 * constructor as six parallel lists. For each language, one list pairs a cover id with a title and
 * a duration label, one gives a short description, and one gives the audio id. A caller uses the
 * same zero-based position in all three lists of one language to show and play one story. A single
 * shared object is created when the class loads and is reached through getInstance or the
 * Companion, and the getters return the stored lists themselves.
 */
package com.belvania.bible.audio.stories.kids;

import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;

/**
 * Data holder with no mutating methods; all six fields are final and are set only in the
 * constructor.
 */
public final class Stories {
    /**
     * Static Companion object in the shape of a Kotlin companion, so Java callers can write
     * Stories.Companion.getInstance() as well as Stories.getInstance(); both return the same
     * object.
     */
    public static final Companion Companion = new Companion();
    /**
     * Created during class initialization, after Companion, since static fields initialize in
     * textual order. Building it fills all six lists once, and every getInstance caller shares
     * them. The constructor stays public, so new Stories() would still produce a separate object
     * with its own lists.
     */
    private static final Stories instance = new Stories();
    /**
     * Each entry is a Triple of cover id from R.drawable, title and duration label; the label is
     * display text only and no arithmetic is done on it. Position i here matches position i in
     * infoListEn and playListEn.
     */
    private final List<Triple<Integer, String, String>> storyListEn;
    /**
     * Same order and same cover ids as storyListEn, so a given index is the same story in either
     * language; only titles and labels differ.
     */
    private final List<Triple<Integer, String, String>> storyListRu;
    /**
     * One description per story in storyListEn order; an entry missing or added in the middle
     * would shift every later description onto the wrong title.
     */
    private final List<String> infoListEn;
    /**
     * Russian descriptions, indexed like storyListRu and playListRu.
     */
    private final List<String> infoListRu;

    /**
     * Audio ids from R.raw for the English recordings, story1 to story19, in story order.
     */
    private final List<Integer> playListEn;
    /**
     * Audio ids for the Russian recordings, the entries ending in _ru; title, description and
     * audio for one playback should all come from the same language's three lists.
     */
    private final List<Integer> playListRu;

    /**
     * Fills all six lists from literal data, each ending with exactly 19 entries, the count that
     * the parallel indexing relies on. Adding a story means inserting an entry into each of the
     * six lists at the same position.
     */
    public Stories() {
        // Every cover from story1 to story19 is used by both languages. The duration labels stay per
        // language because the recordings differ in length, for example 10 min. in English against
        // 7 min. in Russian for the first story.
        this.storyListEn = CollectionsKt.listOf(new Triple[]{
                new Triple<>(R.drawable.story1, "Creation of the World", "10 min."),
                new Triple<>(R.drawable.story2, "Expulsion of Adam and Eve", "9 min."),
                new Triple<>(R.drawable.story3, "Noah and the Great Flood", "10 min."),
                new Triple<>(R.drawable.story4, "The Tower of Babel", "6 min."),
                new Triple<>(R.drawable.story5, "God’s Promise to Abraham", "9 min."),
                new Triple<>(R.drawable.story6, "Jacob and Esau, sons of Isaac", "10 min."),
                new Triple<>(R.drawable.story7, "The Story of Joseph", "10 min."),
                new Triple<>(R.drawable.story8, "The Story of Moses", "11 min."),
                new Triple<>(R.drawable.story9, "In the Promised Land", "7 min."),
                new Triple<>(R.drawable.story10, "The Birth of Jesus", "7 min."),
                new Triple<>(R.drawable.story11, "The Boy Jesus at the Temple", "4 min."),
                new Triple<>(R.drawable.story12, "Miraculous Catch of Fish", "4 min."),
                new Triple<>(R.drawable.story13, "Jesus Feeds 5000 People", "4 min."),
                new Triple<>(R.drawable.story14, "The Resurrection of Lazarus", "6 min."),
                new Triple<>(R.drawable.story15, "Jesus Came to Jerusalem", "6 min."),
                new Triple<>(R.drawable.story16, "Judas’ Betrayal", "5 min."),
                new Triple<>(R.drawable.story17, "Taking Jesus into Custody", "5 min."),
                new Triple<>(R.drawable.story18, "Jesus on the Cross", "9 min."),
                new Triple<>(R.drawable.story19, "Jesus is Resurrected!", "7 min.")
        });
        // Worked example: index 7 here yields (R.drawable.story8, "История Моисея", "11 мин."),
        // and index 7 in storyListEn yields the English title of story8 with "11 min.", one of the
        // few stories whose label matches across the two languages.
        this.storyListRu = CollectionsKt.listOf(new Triple[]{
                new Triple<>(R.drawable.story1, "Создание Мира", "7 мин."),
                new Triple<>(R.drawable.story2, "Адам и Ева", "8 мин."),
                new Triple<>(R.drawable.story3, "Ной и великий потоп", "8 мин."),
                new Triple<>(R.drawable.story4, "Вавилонская башня", "5 мин."),
                new Triple<>(R.drawable.story5, "История Авраама", "7 мин."),
                new Triple<>(R.drawable.story6, "Братья Исав и Иаков", "9 мин."),
                new Triple<>(R.drawable.story7, "История Иосифа", "9 мин."),
                new Triple<>(R.drawable.story8, "История Моисея", "11 мин."),
                new Triple<>(R.drawable.story9, "Земля обетованная", "6 мин."),
                new Triple<>(R.drawable.story10, "Рождество Христово", "7 мин."),
                new Triple<>(R.drawable.story11, "Двенадцатилетний Иисус в храме", "4 мин."),
                new Triple<>(R.drawable.story12, "Чудесный лов рыбы", "4 мин."),
                new Triple<>(R.drawable.story13, "Иисус спас 5000 человек", "4 мин."),
                new Triple<>(R.drawable.story14, "Воскрешение Лазаря", "5 мин."),
                new Triple<>(R.drawable.story15, "Иисус пришел в Иерусалим", "6 мин."),
                new Triple<>(R.drawable.story16, "Предательство Иуды", "5 мин."),
                new Triple<>(R.drawable.story17, "Взятие под стражу Иисуса", "4 мин."),
                new Triple<>(R.drawable.story18, "Иисус на кресте", "7 мин."),
                new Triple<>(R.drawable.story19, "Христос воскрес!", "6 мин.")
        });


        // Index 12, the thirteenth entry, describes the feeding of 5000 and lines up with
        // storyListEn index 12, "Jesus Feeds 5000 People", and playListEn index 12, R.raw.story13.
        // The blank line inside the array literal adds no element.
        this.infoListEn = CollectionsKt.listOf(new String[]{
                "Where do you think everything came from? The Bible says that God created the whole of the world.",
                "The Garden of Eden was a wonderful place. In paradise, Adam and Eve were happy and talked to God. But in a flash, something went wrong.",
                "Get to know Noah and his family. By the command of God, he built a huge ark and survived the great flood.",
                "Once people decided that they would no longer obey God. Listen to this caution story.",
                "God always keeps his promise. He did the same this time.",
                "Listen to this incredible story about two brothers. And don't make the same mistakes.",
                "Faithful Joseph saved thousands of people from hunger. Find out how he did it.",
                "This man was destined by God for great things. And he had to bear many hardships in his life.",
                "Despite that the people of God doubted their faith, God still took care of them.",
                "A miracle happened! Jesus came as a baby.",

                "Did you know that the Bible talks about Jesus when he was just a kid? In this story, you’ll meet Jesus the twelve year old and his parents.",
                "Jesus called different people to follow him. Meet a man called Simon Peter.",
                "How can a five loaves of bread and two fish feed 5000 people?",
                "Jesus rules over all things. Listen to this story that shows he has power even over death.",
                "Although Jesus performed numerous miracles and did much good, people abused Him and forced Him to leave. But despite it, He came to Jerusalem to die for the people there.",
                "Jesus knew there was a traitor among his twelve disciples. And he decided to tell them about it.",
                "After the Last Supper, Jesus was taken into custody, and his disciples fled in fear.",
                "On Good Friday, Jesus died on the cross to save us from our sins.",
                "At Easter, we celebrate the resurrection of Jesus and the victory over sin."
        });
        // Aligned by index with infoListEn even where the wording differs: entry 0 in both lists
        // describes the creation story, and entry 18 in both describes the resurrection.
        this.infoListRu = CollectionsKt.listOf(new String[]{
                "Изначально вся вселенная была хаосом и тьмой. Однако Бог не хотел, чтобы всё оставалось таким, и он сотворил этот чудесный Мир, наполненный жизнью, любовью и красотой.",
                "Адам и Ева жили в прекрасном Эдемском саду. В саду было очень спокойно и тихо, и первые люди радовались своей жизни. Но Дьяволу стало завидно, что Бог любит человека и он задумал погубить людей.",
                "Познакомьтесь с Ноем и его семьей. По велению Бога он построил огромный ковчег и пережил великий потоп.",
                "Однажды люди решили построить башню высотою до небес. Но такое предприятие было неугодно Богу, который видел, что люди строят башню только из гордости, вопреки его намерениям.",
                "Спустя долгое время после Ноя на земле жил такой же благочестивый человек. Он старался постоянно делать добро и всегда благодарил Бога за его милосердие. Но добрый Авраам жил среди нечестных и злых людей.",
                "Послушайте эту невероятную историю о двух братьях. И не повторяйте тех же ошибок.",
                "Верный Иосиф спас тысячи людей от голода. Узнайте, как он это сделал.",
                "Этот человек был предназначен Богом для великих дел. Но он должен был вытерпеть много трудностей в своей жизни.",
                "Иисус Навин стал предводителем израильтян и получил повеление от Бога идти в обетованную землю.",
                "Произошло чудо! На свет появился младенец Иисус Христос.",

                "Знаете ли вы, что в Библии говорится об Иисусе Христе, когда он был еще ребенком? В этой истории вы познакомитесь с двенадцатилетним Иисусом и его родителями.",
                "Однажды Иисус Христос, стоя на берегу озера, учил народ. Людей собралось так много, что места не хватало даже самому Иисусу. Тогда Он сел в одну из лодок и попросил своего ученика Симона Петра немного отплыть от берега.",
                "Иисус Христос смог пятью хлебами и двумя рыбками накормить 5000 человек и наполнить целых двенадцать корзин едой!",
                "Послушайте эту историю, которая показывает, что Иисус Христос имеет власть даже над смертью.",
                "Несмотря на то, что Иисус Христос творил столько чудес и делал так много добра, Его гнали и обежали. Но Он все равно пошел в Иерусалим, чтобы там умереть за людей.",
                "Иисус Христос знал, что между двенадцатью учениками находится предатель. И он решил рассказать им об этом.",
                "После Тайной вечери Иисуса взяли под стражу, а его ученики разбежались в страхе.",
                "В Страстную пятницу Иисус умер на кресте, чтобы избавить нас от грехов.",
                "На Пасху мы празднуем воскресение Иисуса и победу над грехом."
        });

        // Integer.valueOf boxes each id for the Integer list. Ids follow storyListEn order, so the
        // recording of story n sits at index n minus one; for example, index 0 holds R.raw.story1.
        this.playListEn = CollectionsKt.listOf(new Integer[]{
                Integer.valueOf(R.raw.story1),
                Integer.valueOf(R.raw.story2),
                Integer.valueOf(R.raw.story3),
                Integer.valueOf(R.raw.story4),
                Integer.valueOf(R.raw.story5),

                Integer.valueOf(R.raw.story6),
                Integer.valueOf(R.raw.story7),
                Integer.valueOf(R.raw.story8),
                Integer.valueOf(R.raw.story9),
                Integer.valueOf(R.raw.story10),
                Integer.valueOf(R.raw.story11),
                Integer.valueOf(R.raw.story12),
                Integer.valueOf(R.raw.story13),
                Integer.valueOf(R.raw.story14),
                Integer.valueOf(R.raw.story15),
                Integer.valueOf(R.raw.story16),
                Integer.valueOf(R.raw.story17),
                Integer.valueOf(R.raw.story18),
                Integer.valueOf(R.raw.story19)
        });
        // Same layout as playListEn, differing only by the _ru suffix; index 18 gives
        // R.raw.story19_ru here, while storyListRu index 18 gives "Христос воскрес!".
        this.playListRu = CollectionsKt.listOf(new Integer[]{
                Integer.valueOf(R.raw.story1_ru),
                Integer.valueOf(R.raw.story2_ru),
                Integer.valueOf(R.raw.story3_ru),
                Integer.valueOf(R.raw.story4_ru),
                Integer.valueOf(R.raw.story5_ru),

                Integer.valueOf(R.raw.story6_ru),
                Integer.valueOf(R.raw.story7_ru),
                Integer.valueOf(R.raw.story8_ru),
                Integer.valueOf(R.raw.story9_ru),
                Integer.valueOf(R.raw.story10_ru),
                Integer.valueOf(R.raw.story11_ru),
                Integer.valueOf(R.raw.story12_ru),
                Integer.valueOf(R.raw.story13_ru),
                Integer.valueOf(R.raw.story14_ru),
                Integer.valueOf(R.raw.story15_ru),
                Integer.valueOf(R.raw.story16_ru),
                Integer.valueOf(R.raw.story17_ru),
                Integer.valueOf(R.raw.story18_ru),
                Integer.valueOf(R.raw.story19_ru)
        });
    }

    /**
     * Like the other getters, returns the stored list object directly, so every caller of the
     * shared instance sees the same list; no getter builds or copies anything.
     */
    public final List<String> getInfoListEn() {
        return this.infoListEn;
    }

    public final List<String> getInfoListRu() {
        return this.infoListRu;
    }

    public final List<Integer> getPlayListEn() {
        return this.playListEn;
    }

    public final List<Integer> getPlayListRu() {
        return this.playListRu;
    }

    public final List<Triple<Integer, String, String>> getStoryListEn() {
        return this.storyListEn;
    }

    public final List<Triple<Integer, String, String>> getStoryListRu() {
        return this.storyListRu;
    }

    /**
     * Static shortcut that forwards to Companion.getInstance, so it returns the object held in
     * instance and never constructs a new one.
     */
    public static Stories getInstance() {
        return Companion.getInstance();
    }

    /**
     * The private constructor leaves the static Companion field as the only object of this class.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Reads the outer class's private static field, which a nested class may access, returning
         * the object built when Stories was initialized.
         */
        public final Stories getInstance() {
            return Stories.instance;
        }
    }
}
