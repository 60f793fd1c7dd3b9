package app.ui;

// What a grid click listener acts for.
public interface ItemHost {
}
