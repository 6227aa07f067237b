/*
 * Holds a RelativeLayout root inflated from item_inventory and final references to its eleven
 * TextView children, so callers can set their text without repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind resolves every child by ID in a fixed
 * order and either constructs the instance or throws. bind can also wrap a tree that was inflated
 * elsewhere, as long as it has the same root class and IDs.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemInventoryBinding implements ViewBinding {
/**
 * Typed as RelativeLayout because bind casts the view it receives to that class; a root of any
 * other class makes bind throw ClassCastException.
 */
private final RelativeLayout rootView;

public final TextView belongName;

public final TextView cabinetName;

public final TextView chemicalName;

public final TextView expireTime;

public final TextView joinTime;

public final TextView outTime;

public final TextView specNum;

public final TextView statusStr;

public final TextView surplus;

public final TextView tagCode;

public final TextView usages;

/**
 * Private, so instances come only from bind, which has already checked that every argument is
 * non-null.
 */
private ItemInventoryBinding(RelativeLayout rootView, TextView belongName, TextView cabinetName,
TextView chemicalName, TextView expireTime, TextView joinTime, TextView outTime,
TextView specNum, TextView statusStr, TextView surplus, TextView tagCode, TextView usages) {
this.rootView = rootView;
this.belongName = belongName;
this.cabinetName = cabinetName;
this.chemicalName = chemicalName;
this.expireTime = expireTime;
this.joinTime = joinTime;
this.outTime = outTime;
this.specNum = specNum;
this.statusStr = statusStr;
this.surplus = surplus;
this.tagCode = tagCode;
this.usages = usages;
}

@Override
public RelativeLayout getRoot() {
return rootView;
}

public static ItemInventoryBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemInventoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// Passing parent with attachToRoot false lets the inflater build layout params suited to the
// parent without adding the view; attaching is done separately below. When attachToParent is true,
// parent must be non-null or addView throws.
View root = inflater.inflate(R.layout.item_inventory, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemInventoryBinding bind(View rootView) {
// The body of this method is generated in a way you would not otherwise write.
int id;
// Each step assigns id before its lookup, so a null result breaks out of the block with id naming
// that exact view; reaching the return means all eleven lookups succeeded.
missingId: {
id = R.id.belongName;
TextView belongName = rootView.findViewById(id);
if (belongName == null) {
break missingId;
}

id = R.id.cabinetName;
TextView cabinetName = rootView.findViewById(id);
if (cabinetName == null) {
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

id = R.id.joinTime;
TextView joinTime = rootView.findViewById(id);
if (joinTime == null) {
break missingId;
}

id = R.id.outTime;
TextView outTime = rootView.findViewById(id);
if (outTime == null) {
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

id = R.id.usages;
TextView usages = rootView.findViewById(id);
if (usages == null) {
break missingId;
}

return new ItemInventoryBinding((RelativeLayout) rootView, belongName, cabinetName,
chemicalName, expireTime, joinTime, outTime, specNum, statusStr, surplus, tagCode,
usages);
}
// getResourceName turns the numeric ID into its full resource name. For example, if only
// cabinetName is absent, the exception names that view.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
