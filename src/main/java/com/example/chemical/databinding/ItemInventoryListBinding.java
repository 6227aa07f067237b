/*
 * Binds the item_inventory_list layout, keeping its RelativeLayout root, six required TextViews
 * and a cont reference as final fields. inflate creates the tree and passes it to bind. bind looks
 * up each child by ID and returns the instance, or throws naming the first view it cannot find.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemInventoryListBinding implements ViewBinding {
private final RelativeLayout rootView;

public final TextView applyNum;

public final TextView belongingPerson;

public final TextView casNum;

public final TextView chemicalName;

public final TextView chemicalPurity;

/**
 * Not a separate child: bind sets cont to the root object itself, so cont and getRoot() return the
 * same view.
 */
public final RelativeLayout cont;

public final TextView specifications;

private ItemInventoryListBinding(RelativeLayout rootView, TextView applyNum,
TextView belongingPerson, TextView casNum, TextView chemicalName, TextView chemicalPurity,
RelativeLayout cont, TextView specifications) {
this.rootView = rootView;
this.applyNum = applyNum;
this.belongingPerson = belongingPerson;
this.casNum = casNum;
this.chemicalName = chemicalName;
this.chemicalPurity = chemicalPurity;
this.cont = cont;
this.specifications = specifications;
}

@Override
public RelativeLayout getRoot() {
return rootView;
}

public static ItemInventoryListBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemInventoryListBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// parent is given only for layout params while attachToRoot stays false. The view is added just
// when attachToParent is true, which then requires a non-null parent.
View root = inflater.inflate(R.layout.item_inventory_list, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemInventoryListBinding bind(View rootView) {
// The body of this method is generated in a way you would not otherwise write.
int id;
missingId: {
id = R.id.applyNum;
TextView applyNum = rootView.findViewById(id);
if (applyNum == null) {
break missingId;
}

// The layout ID is belonging_person while the field is belongingPerson; the lookup uses the
// layout's name.
id = R.id.belonging_person;
TextView belongingPerson = rootView.findViewById(id);
if (belongingPerson == null) {
break missingId;
}

id = R.id.casNum;
TextView casNum = rootView.findViewById(id);
if (casNum == null) {
break missingId;
}

id = R.id.chemicalName;
TextView chemicalName = rootView.findViewById(id);
if (chemicalName == null) {
break missingId;
}

id = R.id.chemicalPurity;
TextView chemicalPurity = rootView.findViewById(id);
if (chemicalPurity == null) {
break missingId;
}

// cont needs no lookup because it reuses the root, so it can never be missing. The cast throws
// ClassCastException if the root has another class.
RelativeLayout cont = (RelativeLayout) rootView;

id = R.id.specifications;
TextView specifications = rootView.findViewById(id);
if (specifications == null) {
break missingId;
}

return new ItemInventoryListBinding((RelativeLayout) rootView, applyNum, belongingPerson,
casNum, chemicalName, chemicalPurity, cont, specifications);
}
// id still holds the ID whose lookup returned null, so the message gives that view's full resource
// name.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
