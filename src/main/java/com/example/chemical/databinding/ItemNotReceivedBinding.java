/*
 * Binds the item_not_received layout, keeping its LinearLayout root and eight TextViews as final
 * fields. The inflate overloads build the tree and hand it to bind. bind checks each child in
 * declaration order and either builds the instance or throws, naming the first view that is
 * missing.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemNotReceivedBinding implements ViewBinding {
private final LinearLayout rootView;

public final TextView belong;

public final TextView chemicalName;

public final TextView expire;

public final TextView expireTime;

public final TextView isStock;

public final TextView normsNum;

public final TextView number;

public final TextView position;

/**
 * Private so instances come only from bind, after every argument has been checked as non-null.
 */
private ItemNotReceivedBinding(LinearLayout rootView, TextView belong, TextView chemicalName,
TextView expire, TextView expireTime, TextView isStock, TextView normsNum, TextView number,
TextView position) {
this.rootView = rootView;
this.belong = belong;
this.chemicalName = chemicalName;
this.expire = expire;
this.expireTime = expireTime;
this.isStock = isStock;
this.normsNum = normsNum;
this.number = number;
this.position = position;
}

@Override
public LinearLayout getRoot() {
return rootView;
}

public static ItemNotReceivedBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemNotReceivedBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// parent is passed only for layout params. Attachment is done by addView when attachToParent is
// true, which needs a non-null parent.
View root = inflater.inflate(R.layout.item_not_received, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemNotReceivedBinding bind(View rootView) {
// The body of this method is generated in a way you would not otherwise write.
int id;
// id is assigned before each lookup, so a null result breaks out with id naming that view. With
// expire absent, for example, the message names expire even if later views are missing too.
missingId: {
id = R.id.belong;
TextView belong = rootView.findViewById(id);
if (belong == null) {
break missingId;
}

id = R.id.chemicalName;
TextView chemicalName = rootView.findViewById(id);
if (chemicalName == null) {
break missingId;
}

id = R.id.expire;
TextView expire = rootView.findViewById(id);
if (expire == null) {
break missingId;
}

id = R.id.expireTime;
TextView expireTime = rootView.findViewById(id);
if (expireTime == null) {
break missingId;
}

id = R.id.isStock;
TextView isStock = rootView.findViewById(id);
if (isStock == null) {
break missingId;
}

id = R.id.normsNum;
TextView normsNum = rootView.findViewById(id);
if (normsNum == null) {
break missingId;
}

id = R.id.number;
TextView number = rootView.findViewById(id);
if (number == null) {
break missingId;
}

id = R.id.position;
TextView position = rootView.findViewById(id);
if (position == null) {
break missingId;
}

return new ItemNotReceivedBinding((LinearLayout) rootView, belong, chemicalName, expire,
expireTime, isStock, normsNum, number, position);
}
// Resolves the failing numeric ID to its resource name for the exception text.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
