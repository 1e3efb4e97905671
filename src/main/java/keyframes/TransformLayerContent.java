/*
 * Bundles a transform's animatable parts as final fields set once by the constructor: a
 * composition listener, a dimension path, position and anchor keyframe factories, and five point
 * factories. toContent returns null for any host and layer.
 */
package keyframes;

import content.Content;
import drawable.HostDrawable;
import layer.BaseLayer;
import listener.WeakListener;
import model.ContentModel;

public final class TransformLayerContent implements ContentModel {
    public final WeakListener composition;
    public final AnimatableValue dimensionPath;
    public final PointValueFactory end;
    public final PointValueFactory rotation;
    public final PointValueFactory skew;
    public final PointValueFactory skewAngle;
    public final PointValueFactory start;
    public final KeyframeProviderFactory anchor;
    public final KeyframeProviderFactory positionKeyframes;

    /**
     * Argument order differs from field order: the third argument is positionKeyframes and the
     * fifth is anchor, while the point factories go to rotation, skew, skewAngle, start and end in
     * that order.
     */
    public TransformLayerContent(WeakListener weakListener, AnimatableValue animatableValue, KeyframeProviderFactory keyframeProviderFactory, PointValueFactory pointValueFactory, KeyframeProviderFactory keyframeProviderFactory2, PointValueFactory pointValueFactory2, PointValueFactory pointValueFactory3, PointValueFactory pointValueFactory4, PointValueFactory pointValueFactory5) {
        this.composition = weakListener;
        this.dimensionPath = animatableValue;
        this.positionKeyframes = keyframeProviderFactory;
        this.rotation = pointValueFactory;
        this.anchor = keyframeProviderFactory2;
        this.skew = pointValueFactory2;
        this.skewAngle = pointValueFactory3;
        this.start = pointValueFactory4;
        this.end = pointValueFactory5;
    }

    @Override
    public final Content toContent(HostDrawable host, BaseLayer layer) {
        return null;
    }
}
