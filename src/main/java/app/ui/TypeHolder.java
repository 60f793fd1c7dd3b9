/*
 * Exposes a reflective Type, which may be a parameterised generic type.
 */
package app.ui;

import java.lang.reflect.Type;

public interface TypeHolder {
    Type getType();
}
