/*
 * Builds and keeps up to date the layered background of a MaterialButton: a surface shape and a
 * tinted, stroked background shape stacked in a LayerDrawable and inset by the inset fields. The
 * stack is wrapped either in a RippleDrawable with a white shape mask or, on the other branch, in
 * a plain inset layer list with a tinted mask layer on top. rebuildBackground creates the whole
 * tree and keeps its outer layer in layerDrawable. getMaterialShape and getBackgroundShape dig the
 * shapes back out of that tree, so they return null until a rebuild has run.
 * updateShapeAppearance, updateInsets and updateTintColors push later changes, either by
 * rebuilding or by editing the existing shapes in place.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.as.tictactoe.R;
import com.google.android.material.button.MaterialButton;

import compat.ViewCompat;

import ripple.InsetShapeDrawable;
import ripple.RippleColorHelper;

import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;
import shape.ShapeLayerDrawable;

import color.MaterialColors;

import drawable.Drawables;

/** Helper class to create and handle various parts of {@link MaterialButton}. */
public final class MaterialButtonHelper {

  /**
   * True on API 22 and below; on those versions a shape change rebuilds the whole background
   * instead of updating the existing shapes in place.
   */
  public static final boolean IS_PRE_MARSHMALLOW = Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1;
  /**
   * Chooses the RippleDrawable layout in rebuildBackground, and getMaterialShape walks the tree by
   * the same flag, so both always agree on which layout was built.
   */
  public static final boolean RIPPLE_SUPPORTED = true;

  public final MaterialButton button;
  /**
   * Every shape built in rebuildBackground takes this model; updateShapeAppearance replaces it.
   */
  public ShapeAppearanceModel shapeAppearanceModel;
  /**
   * The left, top, right and bottom insets are handed to the InsetDrawable that wraps the shapes;
   * updateInsets also shifts the button's padding by the change in top and bottom inset.
   */
  public int insetLeft;
  public int insetRight;
  public int insetTop;
  public int insetBottom;
  /**
   * Stroke width applied to both the background shape and the surface shape, in rebuildBackground
   * and again in updateTintColors.
   */
  public int strokeWidth;

  public PorterDuff.Mode backgroundTintMode;
  public ColorStateList backgroundTint;
  public ColorStateList strokeColor;
  public Drawable rippleMask;
  /**
   * Outer layer of the built tree: a RippleDrawable with the inset layer list as layer 0 on one
   * branch, or the three-layer list itself on the other. It is null until rebuildBackground runs.
   */
  public LayerDrawable layerDrawable;

  /**
   * When true, the surface shape's stroke takes the theme's colorSurface; otherwise the stroke is
   * transparent.
   */
  public boolean useSurfaceColor = false;
  public int unusedInset, elevation;
  public boolean shouldDrawBackground = true;

  public boolean isDirty = false;

  public boolean shouldRestore;

  /**
   * When true, updateInsets and updateShapeAppearance skip the rebuild; updateInsets still shifts
   * the padding, and updateShapeAppearance falls through to editing the existing shapes.
   */
  public boolean suppressUpdate = false;
  public ColorStateList rippleColor;

  public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
    this.button = button;
    this.shapeAppearanceModel = shapeAppearanceModel;
  }

  /**
   * Stores the model, then on API 22 and below rebuilds the tree. Otherwise it sets the model on
   * each shape that exists; before the first rebuild every getter returns null, so only the stored
   * model changes.
   */
  public final void updateShapeAppearance(ShapeAppearanceModel model) {
    shapeAppearanceModel = model;
    if (IS_PRE_MARSHMALLOW && !suppressUpdate) {
      // Rebuild the whole background and keep the current padding
      int paddingStart = ViewCompat.PaddingCompat.getPaddingStart(button);
      // Padding is read before the rebuild and written back after it, so the button's padding
      // after the rebuild matches what it was before.
      int paddingTop = button.getPaddingTop();
      int paddingEnd = ViewCompat.PaddingCompat.getPaddingEnd(button);
      int paddingBottom = button.getPaddingBottom();
      rebuildBackground();
      ViewCompat.PaddingCompat.setPaddingRelative(button, paddingStart, paddingTop, paddingEnd, paddingBottom);
      return;
    }
    if (getMaterialShape(false) != null) {
      getMaterialShape(false).setShapeAppearanceModel(model);
    }
    if (getMaterialShape(true) != null) {
      getMaterialShape(true).setShapeAppearanceModel(model);
    }
    if (getBackgroundShape() != null) {
      getBackgroundShape().setShapeAppearanceModel(model);
    }
  }

  /**
   * Moves the padding by the difference between the new and old inset, so padding minus inset
   * stays the same. With paddingTop 10, old insetTop 6 and new top 4, the new top padding is 10 +
   * 4 - 6 = 8, and 8 - 4 equals the earlier 10 - 6.
   */
  public final void updateInsets(int top, int bottom) {
    int paddingStart = ViewCompat.PaddingCompat.getPaddingStart(button);
    int paddingTop = button.getPaddingTop();
    int paddingEnd = ViewCompat.PaddingCompat.getPaddingEnd(button);
    int paddingBottom = button.getPaddingBottom();
    int oldInsetTop = insetTop;
    int oldInsetBottom = insetBottom;

    // These need to be set before rebuildBackground is called.
    insetBottom = bottom;
    // rebuildBackground copies insetTop and insetBottom into the InsetDrawable it creates.
    insetTop = top;

    if (!suppressUpdate) {
      rebuildBackground();
    }

    // Runs even when suppressUpdate skipped the rebuild, so the padding follows the new insets
    // either way.
    ViewCompat.PaddingCompat.setPaddingRelative(
        button,
        paddingStart,
        paddingTop + top - oldInsetTop,
        paddingEnd,
        paddingBottom + bottom - oldInsetBottom);
  }

  /**
   * Builds the tree from the current field values, so every field that affects the look must be
   * set first; rippleMask and layerDrawable are replaced on every call.
   */
  public final void rebuildBackground() {
    MaterialShapeDrawable backgroundDrawable;
    MaterialShapeDrawable rippleUtilsShapeDrawable;

    backgroundDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    backgroundDrawable.initialize(button.getContext());
    Drawables.DrawableCompat.setTintList(backgroundDrawable, backgroundTint);
    if (backgroundTintMode != null) {
      Drawables.DrawableCompat.setTintMode(backgroundDrawable, backgroundTintMode);
    }
    float strokeWidth = this.strokeWidth;
    ColorStateList colorStateList = strokeColor;
    // The stroke width is written straight into the shape's state, and invalidateSelf then
    // requests a redraw.
    backgroundDrawable.state.strokeWidth = strokeWidth;
    backgroundDrawable.invalidateSelf();
    MaterialShapeDrawable.State state = backgroundDrawable.state;
    // Colour lists are compared by reference; only on a change is onStateChange called, so the new
    // list is resolved against the drawable's current state.
    if (state.strokeColor != colorStateList) {
      state.strokeColor = colorStateList;
      backgroundDrawable.onStateChange(backgroundDrawable.getState());
    }

    rippleUtilsShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
    // The second shape is tinted transparent, so only its stroke can show; it sits below the
    // background shape at layer index 0.
    rippleUtilsShapeDrawable.setTint(Color.TRANSPARENT);

    float strokeWidth2 = strokeWidth;
    int surfaceColor =
        useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
    rippleUtilsShapeDrawable.state.strokeWidth = strokeWidth2;
    rippleUtilsShapeDrawable.invalidateSelf();
    ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
    MaterialShapeDrawable.State surfaceState = rippleUtilsShapeDrawable.state;
    if (surfaceState.strokeColor != surfaceStrokeColor) {
      surfaceState.strokeColor = surfaceStrokeColor;
      rippleUtilsShapeDrawable.onStateChange(rippleUtilsShapeDrawable.getState());
    }
    Drawable rippleDrawable;
    if (RIPPLE_SUPPORTED) {
      // The white mask limits the ripple to the button's shape, and the ripple colour is derived
      // from rippleColor by RippleColorHelper.
      rippleMask = new MaterialShapeDrawable(shapeAppearanceModel);
      Drawables.DrawableCompat.setTint(rippleMask, Color.WHITE);
      ColorStateList exclusionColor = RippleColorHelper.toRippleColor(rippleColor);
      // Layer order matters here: the surface shape is index 0 and the background shape index 1
      // inside the InsetDrawable, which is layer 0 of the ripple. This is exactly the path
      // getMaterialShape walks.
      layerDrawable =
          new RippleDrawable(
              exclusionColor,
              new InsetDrawable(
                  new LayerDrawable(new Drawable[] {rippleUtilsShapeDrawable, backgroundDrawable}),
                  insetLeft,
                  insetTop,
                  insetRight,
                  insetBottom),
              rippleMask);

      rippleDrawable = layerDrawable;
    } else {
      // Without ripple support, the ripple colour tints an inset shape that sits as a third layer
      // above the background, and the whole list is inset instead.
      MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
      Drawables.DrawableCompat.setTintList(
          rippleMask =
              new InsetShapeDrawable(new InsetShapeDrawable.State(shapeDrawable)),
          RippleColorHelper.toRippleColor(rippleColor));
      layerDrawable = new LayerDrawable(new Drawable[] {rippleUtilsShapeDrawable, backgroundDrawable, rippleMask});
      rippleDrawable = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
    }
    button.setInternalBackground(rippleDrawable);
    // Elevation and drawable state are applied to the background shape after it is installed, so
    // it starts from the button's current drawable state rather than the default one.
    MaterialShapeDrawable materialShape = getMaterialShape(false);
    if (materialShape != null) {
      materialShape.setElevation(elevation);

      materialShape.setState(button.getDrawableState());
    }
  }

  /**
   * Reapplies stroke width and colours to the existing shapes without rebuilding. It does nothing
   * before the first rebuild, and it updates the surface shape only when the background shape
   * exists.
   */
  public final void updateTintColors() {
    MaterialShapeDrawable materialShape;
    MaterialShapeDrawable surfaceShape;

    materialShape = getMaterialShape(false);
    surfaceShape = getMaterialShape(true);
    if (materialShape != null) {
      float strokeWidth = this.strokeWidth;
      ColorStateList colorStateList = strokeColor;
      materialShape.state.strokeWidth = strokeWidth;
      materialShape.invalidateSelf();
      MaterialShapeDrawable.State state = materialShape.state;
      if (state.strokeColor != colorStateList) {
        state.strokeColor = colorStateList;
        materialShape.onStateChange(materialShape.getState());
      }
      if (surfaceShape != null) {
        float strokeWidth2 = this.strokeWidth;
        // The surface stroke is a single-colour list made from colorSurface or transparent,
        // matching what rebuildBackground sets.
        int surfaceColor =
            useSurfaceColor ? MaterialColors.getColor(button, R.attr.colorSurface) : Color.TRANSPARENT;
        surfaceShape.state.strokeWidth = strokeWidth2;
        surfaceShape.invalidateSelf();
        ColorStateList surfaceStrokeColor = ColorStateList.valueOf(surfaceColor);
        MaterialShapeDrawable.State surfaceState = surfaceShape.state;
        if (surfaceState.strokeColor != surfaceStrokeColor) {
          surfaceState.strokeColor = surfaceStrokeColor;
          surfaceShape.onStateChange(surfaceShape.getState());
        }
      }
    }
  }

  /**
   * Passing true returns layer 0, the surface shape; passing false returns layer 1, the background
   * shape. On the ripple branch, layer 0 of the RippleDrawable is the InsetDrawable, which is
   * unwrapped to reach the inner list; otherwise the three-layer list is indexed directly.
   */
  public final MaterialShapeDrawable getMaterialShape(boolean surface) {
    MaterialShapeDrawable materialShapeDrawable;

    materialShapeDrawable = null;
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
      materialShapeDrawable = (MaterialShapeDrawable)(RIPPLE_SUPPORTED ?
          (LayerDrawable)(((InsetDrawable) layerDrawable.getDrawable(0)).getDrawable()) : layerDrawable).getDrawable(surface ? 0 : 1);
    }
    return materialShapeDrawable;
  }

  /**
   * Takes layer 2 when the outer layer has more than two layers, as the three-layer list does, and
   * layer 1 when it has exactly two. With fewer than two layers, or before any rebuild, it returns
   * null.
   */
  public final ShapeLayerDrawable getBackgroundShape() {
    ShapeLayerDrawable shapeLayerDrawable;

    shapeLayerDrawable = null;
    if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
      if (layerDrawable.getNumberOfLayers() > 2) {
        shapeLayerDrawable = (ShapeLayerDrawable) layerDrawable.getDrawable(2);
      } else {
        shapeLayerDrawable = (ShapeLayerDrawable) layerDrawable.getDrawable(1);
      }
    }
    return shapeLayerDrawable;
  }
}
