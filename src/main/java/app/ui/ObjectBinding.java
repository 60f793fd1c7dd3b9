/*
 * Holds the reflective recipe for building an object: constructors, a factory method and property
 * lists, plus settings from an optional BindingConfig. The constructor derives the type name, an
 * array-to-bean flag, a sorted-property view and the default constructor's parameter count;
 * addProperty merges properties into a list by name.
 */
package app.ui;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public final class ObjectBinding {
    public final boolean lenient;
    public final Constructor defaultConstructor;
    public final Constructor builderConstructor;
    public final Method factoryMethod;
    public final ObjectProperty[] properties;
    public final String typeName;
    public final boolean supportsArrayToBean;
    public final ObjectProperty[] sortedProperties;
    public final int parameterCount;

    public ObjectBinding(Class cls, Constructor constructor, Constructor builderConstructor, Method method, ObjectProperty[] objectPropertyArr, ObjectProperty[] sortedPropertyArr, BindingConfig bindingConfig) {
        this.lenient = false;
        this.defaultConstructor = constructor;
        this.builderConstructor = builderConstructor;
        this.factoryMethod = method;
        this.properties = objectPropertyArr;
        String configuredName = bindingConfig != null ? bindingConfig.typeName() : null;
        // A null config or an empty configured name falls back to the class name; a non-null
        // config that returns a null name throws NullPointerException.
        this.typeName = (bindingConfig == null || configuredName.isEmpty()) ? cls.getName() : configuredName;
        boolean arrayToBean = false;
        if (bindingConfig != null) {
            for (JsonParam feature : bindingConfig.parseFeatures()) {
                if (feature == JsonParam.SupportArrayToBean) {
                    arrayToBean = true;
                }
            }
        }
        this.supportsArrayToBean = arrayToBean;
        // When both arrays hold equal elements in the same order, the original array is reused, so
        // both fields then point at one array.
        this.sortedProperties = !Arrays.equals(objectPropertyArr, sortedPropertyArr) ? sortedPropertyArr : objectPropertyArr;
        this.parameterCount = constructor != null ? constructor.getParameterTypes().length : 0;
    }

    // Adds the property unless one with the same name is already present and may not be replaced by it.
    public static void addProperty(ArrayList arrayList, ObjectProperty objectProperty) {
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            // Example: an existing overridable "id" and a new non-overridable "id" are both kept,
            // because that match is skipped; with two non-overridable "id" entries, only the first
            // is kept.
            if (!((ObjectProperty) arrayList.get(i)).name.equals(objectProperty.name) || (((ObjectProperty) arrayList.get(i)).overridable && !objectProperty.overridable)) {
                i++;
            } else {
                return;
            }
        }
        arrayList.add(objectProperty);
    }
}
