/*
 * Binds the item_msds_list layout, whose LinearLayout root has one required TextView. Either
 * inflate overload builds the tree, and bind resolves the child and wraps both in the instance.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemMsdsListBinding implements ViewBinding {
private final LinearLayout rootView;

public final TextView name;

private ItemMsdsListBinding(LinearLayout rootView, TextView name) {
this.rootView = rootView;
this.name = name;
}

@Override
public LinearLayout getRoot() {
return rootView;
}

public static ItemMsdsListBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemMsdsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// The parent supplies layout params without the inflater attaching the view. addView runs only
// when attachToParent is true and then needs a non-null parent.
View root = inflater.inflate(R.layout.item_msds_list, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemMsdsListBinding bind(View rootView) {
// The body of this method is generated in a way you would not otherwise write.

int id;
// A null lookup breaks out of this block with id set, so control falls through to the throw below
// instead of constructing a binding with a null field.
missingId: {
id = R.id.name;
TextView name = rootView.findViewById(id);
if (name == null) {
break missingId;
}

return new ItemMsdsListBinding((LinearLayout) rootView, name);
}
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
