/*
 * Binds the item_snap_img layout, a LinearLayout root and one required ImageView. Either inflate
 * overload builds the tree, and bind looks up the image and wraps both.
 */
package com.example.chemical.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.chemical.R;

public final class ItemSnapImgBinding implements ViewBinding {
private final LinearLayout rootView;

public final ImageView img;

private ItemSnapImgBinding(LinearLayout rootView, ImageView img) {
this.rootView = rootView;
this.img = img;
}

@Override
public LinearLayout getRoot() {
return rootView;
}

public static ItemSnapImgBinding inflate(LayoutInflater inflater) {
return inflate(inflater, null, false);
}

public static ItemSnapImgBinding inflate(LayoutInflater inflater, ViewGroup parent,
boolean attachToParent) {
// parent is used only for layout params. The view is attached by addView just when attachToParent
// is true, which needs a non-null parent.
View root = inflater.inflate(R.layout.item_snap_img, parent, false);
if (attachToParent) {
parent.addView(root);
}
return bind(root);
}

public static ItemSnapImgBinding bind(View rootView) {
// The body of this method is generated in a way you would not otherwise write.

int id;
missingId: {
id = R.id.img;
ImageView img = rootView.findViewById(id);
if (img == null) {
break missingId;
}

// Reached only after img is found. The cast to LinearLayout throws ClassCastException for any
// other root class.
return new ItemSnapImgBinding((LinearLayout) rootView, img);
}
// id still holds the image's ID, so the message gives its full resource name.
String missingId = rootView.getResources().getResourceName(id);
throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
