/*
 * Binds the item_timeout layout, keeping its LinearLayout root and seven TextViews as final
 * fields. The inflate overloads build the tree and pass it to bind. bind resolves each child in
 * declaration order and either constructs the instance or throws, naming the first missing view.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemTimeoutBinding implements ViewBinding {
private final LinearLayout rootView;

public final TextView belongName;

public final TextView chemicalName;

public final TextView expireTime;

public final TextView normsNum;

public final TextView position;

public final TextView surplus;

public final TextView tagCode;

/**
 * Private so the only route to an instance is bind, which has verified that every argument is
 * non-null.
 */
private ItemTimeoutBinding(LinearLayout rootView, TextView belongName, TextView chemicalName,
TextView expireTime, TextView normsNum, TextView position, TextView surplus,
TextView tagCode) {
this.rootView = rootView;
this.belongName = belongName;
this.chemicalName = chemicalName;
this.expireTime = expireTime;
this.normsNum = normsNum;
this.position = position;
this.surplus = surplus;
this.tagCode = tagCode;
}

@Override
public LinearLayout getRoot() {
return rootView;
}

public static ItemTimeoutBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemTimeoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// Inflating with parent but attachToRoot false gives the root layout params matching the parent.
// Attaching is then done by addView only on request and requires a non-null parent.
View root = inflater.inflate(R.layout.item_timeout, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemTimeoutBinding bind(View rootView) {
// The body of this method is generated in a way you would not otherwise write.
int id;
// Each lookup sets id first, so a null result breaks here with id pointing at that view. If
// position and surplus are both absent, for example, only position is reported because it is
// checked first.
missingId: {
id = R.id.belongName;
TextView belongName = rootView.findViewById(id);
if (belongName == null) {
break missingId;
}

id = R.id.chemicalName;
TextView chemicalName = rootView.findViewById(id);
if (chemicalName == null) {
break missingId;
}

id = R.id.expireTime;
TextView expireTime = rootView.findViewById(id);
if (expireTime == null) {
break missingId;
}

id = R.id.normsNum;
TextView normsNum = rootView.findViewById(id);
if (normsNum == null) {
break missingId;
}

id = R.id.position;
TextView position = rootView.findViewById(id);
if (position == null) {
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

// The root cast runs only after all seven lookups pass, so a wrong root class surfaces as
// ClassCastException rather than a missing-view error.
return new ItemTimeoutBinding((LinearLayout) rootView, belongName, chemicalName, expireTime,
normsNum, position, surplus, tagCode);
}
// Converts the failing numeric ID to its resource name for the exception message.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
