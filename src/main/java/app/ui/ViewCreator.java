/*
 * Creates views for layout inflation. Fixed factory methods build the Compat widget types
 * directly. createViewByName loads any other View class reflectively by name, with an optional
 * package prefix such as one from widgetPackages. Resolved (Context, AttributeSet) constructors
 * are kept in one static map shared by all instances, so each name is looked up reflectively once.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.trinea.developer.options.R;

import java.lang.reflect.Constructor;

public class ViewCreator {
    public static final int[] focusableAttr = {android.R.attr.screenReaderFocusable};
    public static final int[] headingAttr = {android.R.attr.accessibilityHeading};
    public static final int[] onClickAttr = {android.R.attr.onClick};
    public static final int[] paneTitleAttr = {android.R.attr.accessibilityPaneTitle};
    public static final Class[] constructorSignature = {Context.class, AttributeSet.class};
    public static final String[] widgetPackages = {"android.widget.", "android.view.", "android.webkit."};
    public static final CompactMap constructorCache = new CompactMap();
    public final Object[] constructorArgs = new Object[2];

    public CompatEditText createEditText(Context context, AttributeSet attributeSet) {
        return new CompatEditText(context, attributeSet);
    }

    public CompatTextView createTextView(Context context, AttributeSet attributeSet) {
        return new CompatTextView(context, attributeSet);
    }

    public CompatImageView createImageView(Context context, AttributeSet attributeSet) {
        return new CompatImageView(context, attributeSet);
    }

    public final View createViewByName(Context context, String name, String prefix) {
        CompactMap cache = constructorCache;
        // The cache is keyed by the bare name without the prefix, so a constructor found under one
        // prefix is reused for that name on later calls.
        Constructor constructor = (Constructor) cache.getOrDefault(name, null);
        try {
            if (constructor == null) {
                // forName is called with initialize set to false, and asSubclass throws for
                // classes that are not Views.
                constructor = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader())
                        .asSubclass(View.class).getConstructor(constructorSignature);
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(this.constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }

    public CompatButton createButton(Context context, AttributeSet attributeSet) {
        // Unlike the other factories, the button and checkbox constructors also receive a default
        // style attribute.
        return new CompatButton(context, attributeSet, R.attr.buttonStyle);
    }

    public CompatCheckBox createCheckBox(Context context, AttributeSet attributeSet) {
        return new CompatCheckBox(context, attributeSet, R.attr.checkboxStyle);
    }
}
