package app.ui;

// Media of an ad (plain: nothing provides one).
public interface MediaContent {
}
