/*
 * Stand-in for the view lookup helper of androidx.viewbinding, which no registry here serves.
 * The generated bindings in databinding/ call it to find each bound view under a layout's root.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below a root; returns plain View, unlike the generic androidx helper.
 */
public final class ViewBindings {
  private ViewBindings() {
  }

  /** Returns the first view with the id under the root, never the root itself, or null. */
  public static View findChildViewById(View rootView, int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup rootViewGroup = (ViewGroup) rootView;
    for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
      View view = rootViewGroup.getChildAt(i).findViewById(id);
      if (view != null) {
        return view;
      }
    }
    return null;
  }
}
