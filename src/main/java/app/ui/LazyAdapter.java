/*
 * Creates its Renderer on the first request and returns the same instance afterwards.
 */
package app.ui;

import android.content.Context;

public final class LazyAdapter
        extends Updater {
    public boolean created;
    public boolean darkMode;
    public Renderer renderer;

    /**
     * The created flag, not a null check, marks the cache, so a null renderer is kept too;
     * context, name, visibility and darkMode are read only on the first call.
     */
    public final Renderer getOrCreate(Context context) {
        if (this.created) {
            return this.renderer;
        }
        ElementConfig elementConfig = (ElementConfig) this.config;
        // Any visibility other than VISIBLE is passed on as false.
        boolean visible = elementConfig.visibility == Visibility.VISIBLE;
        Renderer newRenderer = DarkModeHelper.createRenderer(context, elementConfig.name, visible, this.darkMode);
        this.renderer = newRenderer;
        this.created = true;
        return newRenderer;
    }

    public LazyAdapter(ElementConfig elementConfig, UpdateMode updateMode) {
        super(elementConfig, updateMode);
    }
}
