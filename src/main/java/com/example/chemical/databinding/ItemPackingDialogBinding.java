/*
 * Binds the item_packing_dialog layout, a RelativeLayout root holding one required Button. inflate
 * builds the tree, and bind looks up the button and wraps both.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemPackingDialogBinding implements ViewBinding {
private final RelativeLayout rootView;

public final Button label;

private ItemPackingDialogBinding(RelativeLayout rootView, Button label) {
this.rootView = rootView;
this.label = label;
}

@Override
public RelativeLayout getRoot() {
return rootView;
}

public static ItemPackingDialogBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemPackingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// Layout params come from parent, while attachment is left to addView. addView is used only when
// attachToParent is true and then needs a non-null parent.
View root = inflater.inflate(R.layout.item_packing_dialog, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemPackingDialogBinding bind(View rootView) {
// The body of this method is generated in a way you would not otherwise write.

int id;
missingId: {
id = R.id.label;
Button label = rootView.findViewById(id);
if (label == null) {
break missingId;
}

// The root is cast to RelativeLayout, so a tree with a different root class throws
// ClassCastException here even after the button was found.
return new ItemPackingDialogBinding((RelativeLayout) rootView, label);
}
// Reached only through the break above; the message names the button's resource ID.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
