/*
 * Wraps the item_pending_inventory layout, which exposes no child views, so bind only validates
 * the root and casts it to ConstraintLayout.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemPendingInventoryBinding implements ViewBinding {
private final ConstraintLayout rootView;

private ItemPendingInventoryBinding(ConstraintLayout rootView) {
this.rootView = rootView;
}

@Override
public ConstraintLayout getRoot() {
return rootView;
}

public static ItemPendingInventoryBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemPendingInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// parent only supplies layout params. addView attaches the view when requested and then needs a
// non-null parent.
View root = inflater.inflate(R.layout.item_pending_inventory, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemPendingInventoryBinding bind(View rootView) {
// Without this check a null would pass the cast below, since casting null never throws, and the
// result would be a binding whose getRoot returns null.
if (rootView == null) {
throw new NullPointerException("rootView");
}

return new ItemPendingInventoryBinding((ConstraintLayout) rootView);
}
}
