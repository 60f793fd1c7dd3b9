package app.ui;

/**
 * Answers whether the incoming view slides in from the left and whether the outgoing one slides
 * out to the right.
 */
public interface SlideTransitionPolicy {
    boolean shouldSlideLeftIn();

    boolean shouldSlideRightOut();
}
