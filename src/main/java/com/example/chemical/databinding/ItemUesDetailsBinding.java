/*
 * Binds the item_ues_details layout, a RelativeLayout root with six required TextViews held as
 * final fields. inflate builds the tree and delegates to bind. bind resolves each child by ID and
 * either builds the instance or throws, naming the first missing one.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemUesDetailsBinding implements ViewBinding {
private final RelativeLayout rootView;

public final TextView belongName;

public final TextView specNum;

public final TextView statusStr;

public final TextView storage;

public final TextView surplus;

public final TextView tagCode;

private ItemUesDetailsBinding(RelativeLayout rootView, TextView belongName, TextView specNum,
TextView statusStr, TextView storage, TextView surplus, TextView tagCode) {
this.rootView = rootView;
this.belongName = belongName;
this.specNum = specNum;
this.statusStr = statusStr;
this.storage = storage;
this.surplus = surplus;
this.tagCode = tagCode;
}

@Override
public RelativeLayout getRoot() {
return rootView;
}

public static ItemUesDetailsBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemUesDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// parent is given only so the root gets suitable layout params. addView attaches the view when
// attachToParent is true and then needs a non-null parent.
View root = inflater.inflate(R.layout.item_ues_details, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemUesDetailsBinding bind(View rootView) {
// The body of this method is generated in a way you would not otherwise write.
int id;
// Assigning id before each lookup means a break leaves id naming the view that was not found. A
// null rootView fails at the first findViewById instead.
missingId: {
id = R.id.belongName;
TextView belongName = rootView.findViewById(id);
if (belongName == null) {
break missingId;
}

id = R.id.specNum;
TextView specNum = rootView.findViewById(id);
if (specNum == null) {
break missingId;
}

id = R.id.statusStr;
TextView statusStr = rootView.findViewById(id);
if (statusStr == null) {
break missingId;
}

id = R.id.storage;
TextView storage = rootView.findViewById(id);
if (storage == null) {
break missingId;
}

id = R.id.surplus;
TextView surplus = rootView.findViewById(id);
if (surplus == null) {
break missingId;
}

id = R.id.tagCode;
TextView tagCode = rootView.findViewById(id);
if (tagCode == null) {
break missingId;
}

// Reached only when all six lookups return views. The root cast throws ClassCastException if the
// layout's root is not a RelativeLayout.
return new ItemUesDetailsBinding((RelativeLayout) rootView, belongName, specNum, statusStr,
storage, surplus, tagCode);
}
// id holds the ID of the first missing view, turned here into its full resource name for the
// message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
