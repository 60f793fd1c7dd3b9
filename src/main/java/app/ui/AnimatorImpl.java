package app.ui;

// Insets animation, either the platform's (API 30+) or its values kept for older releases.
public abstract class AnimatorImpl {
}
