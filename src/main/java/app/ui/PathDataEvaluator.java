/*
 * Interpolates between two arrays of path nodes for an animator. Results go into one reused
 * pathData array, which is rebuilt from start only when its shape no longer matches.
 */
package app.ui;

import android.animation.TypeEvaluator;

public final class PathDataEvaluator implements TypeEvaluator {
    public PathNode[] pathData;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        PathNode[] start = (PathNode[]) startValue;
        PathNode[] end = (PathNode[]) endValue;
        // Both ends must have a compatible node layout, or no per-parameter blend is defined.
        if (!DarkModeHelper.isCompatible(start, end))
            throw new IllegalArgumentException("Can't interpolate between two incompatible pathData");
        if (!DarkModeHelper.isCompatible(pathData, start))
            pathData = DarkModeHelper.deepCopy(start);
        for (int i = 0; i < start.length; i++) {
            PathNode target = pathData[i];
            PathNode from = start[i];
            PathNode to = end[i];
            target.type = from.type;
            for (int j = 0; j < from.params.length; j++) {
                // Each parameter is a linear blend: at fraction 0.25, a from value of 4 and a to
                // value of 8 give 8*0.25 + 0.75*4 = 5.
                target.params[j] = to.params[j] * fraction + (1.0F - fraction) * from.params[j];
            }
        }
        // The same array comes back on every call, so a caller that keeps it sees later frames
        // overwrite it.
        return pathData;
    }
}
