/*
 * Draws one of six labelled toolbar icons, chosen by mode, as a composable block called with a
 * Composer and an int flag: modes 0 and 1 are move up and move down (上移, 下移), 2 and 3 are previous
 * and next chapter, 4 switches between play and stop, and any other mode shows the highlight tool.
 * In modes 0–4 each vector is built from path nodes the first time it is needed and stored in a
 * static field, so later compositions reuse it. The selected flag picks the tint, and in mode 4
 * also the icon and label. Every branch first checks whether Compose may skip the call and, if so,
 * jumps to the end of its group instead of drawing.
 */
package app.reader.ui2;

import androidx.compose.ui.graphics.vector.PathNode.Close;
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo;
import app.path.nodes.ImageVectorBuilder;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo;
import app.path.nodes.VectorDefaults;
import androidx.compose.ui.graphics.vector.ImageVector;
import theme.AppColors;
import graphics.ColorConstants;
import graphics.SolidColor;
import androidx.compose.material3.ColorScheme;
import material.ColorSchemeKt;
import material.IconWithLabel;
import playback.PlaybackIcons;
import readerlayout.ReaderContentLayout;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

public final class IconComposables implements functions.Function2 {
    /**
     * Selects the branch in invoke; values 0 to 4 have their own case and every other value falls
     * through to the highlight icon.
     */
    public final int mode;
    /**
     * Chooses the tint in every mode, and in mode 4 also switches between the stop and play icon
     * and label.
     */
    public final boolean selected;

    public IconComposables(boolean z, int i) {
        this.mode = i;
        this.selected = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Base modifier, used only as the first argument to c_2.j in modes 0 and 1.
        Modifier modifier = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        boolean selected = this.selected;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the flag equal 2 and the composer reports it is
                // skipping, the block jumps to its group end; any other flag value, or a composer
                // that is not skipping, draws the icon.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ImageVector keyboardArrowUp = icons.IconCache.keyboardArrowUp;
                    // A null cache field means the vector has not been built yet; once built it is
                    // stored below and every later composition takes the early path.
                    if (keyboardArrowUp == null) {
                        // Viewport and default size are both 24 by 24, so the path coordinates
                        // below are in these icon units.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int tintBlendMode = VectorDefaults.DefaultTintBlendMode;
                        SolidColor fill = new SolidColor(ColorConstants.Black);
                        // An initial capacity of 32 holds all seven nodes added below without
                        // growing.
                        ArrayList pathData = new ArrayList<>(32);
                        // Traces an upward chevron: (7.41, 15.41) to (12, 10.83), a relative step
                        // to (16.59, 15.41), then (18, 14), relative (-6, -6) to the tip (12, 8),
                        // relative (-6, 6) to (6, 14), and the close returns to the start.
                        MoveTo Node2 = new MoveTo(7.41F, 15.41F);
                        pathData.add(Node2);
                        LineTo Node3 = new LineTo(12.0F, 10.83F);
                        pathData.add(Node3);
                        RelativeLineTo Node4 = new RelativeLineTo(4.59F, 4.58F);
                        pathData.add(Node4);
                        LineTo Node5 = new LineTo(18.0F, 14.0F);
                        pathData.add(Node5);
                        RelativeLineTo Node6 = new RelativeLineTo(-6.0F, -6.0F);
                        pathData.add(Node6);
                        RelativeLineTo Node7 = new RelativeLineTo(-6.0F, 6.0F);
                        pathData.add(Node7);
                        Close Node8 = Close.INSTANCE;
                        pathData.add(Node8);
                        // The nodes become one path with a solid black fill, and build() produces
                        // the vector that is then stored in the cache field.
                        ImageVectorBuilder.addPath(builder, pathData, fill);
                        keyboardArrowUp = builder.build();
                        icons.IconCache.keyboardArrowUp = keyboardArrowUp;
                    }
                    // The move buttons take their tints from AppColors, unlike the chapter buttons
                    // in modes 2 and 3, which use ReaderContentLayout tints.
                    long tintColor = selected ? AppColors.selected : AppColors.unselected;
                    String text = "上移";
                    IconWithLabel.Icon(keyboardArrowUp, text, androidx.compose.foundation.layout.c_2.j(modifier, 16), tintColor, composer, 432, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // Cached in util.DimensionUtils rather than icons.IconCache, separately from
                    // the up arrow, so each direction is built once and then reused.
                    ImageVector keyboardArrowDown = util.DimensionUtils.keyboardArrowDown;
                    if (keyboardArrowDown == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.KeyboardArrowDown", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int tintBlendMode = VectorDefaults.DefaultTintBlendMode;
                        SolidColor fill = new SolidColor(ColorConstants.Black);
                        ArrayList pathData = new ArrayList<>(32);
                        // Mirror of the up chevron about y = 12: (7.41, 8.59) to (12, 13.17),
                        // relative to (16.59, 8.59), then (18, 10), relative (6 down) to the tip
                        // (12, 16), relative (-6, -6) to (6, 10), and a relative (1.41, -1.41)
                        // step back to (7.41, 8.59) before closing.
                        MoveTo Node2 = new MoveTo(7.41F, 8.59F);
                        pathData.add(Node2);
                        LineTo Node3 = new LineTo(12.0F, 13.17F);
                        pathData.add(Node3);
                        RelativeLineTo Node4 = new RelativeLineTo(4.59F, -4.58F);
                        pathData.add(Node4);
                        LineTo Node5 = new LineTo(18.0F, 10.0F);
                        pathData.add(Node5);
                        RelativeLineTo Node6 = new RelativeLineTo(-6.0F, 6.0F);
                        pathData.add(Node6);
                        RelativeLineTo Node7 = new RelativeLineTo(-6.0F, -6.0F);
                        pathData.add(Node7);
                        RelativeLineTo Node8 = new RelativeLineTo(1.41F, -1.41F);
                        pathData.add(Node8);
                        Close Node9 = Close.INSTANCE;
                        pathData.add(Node9);
                        ImageVectorBuilder.addPath(builder, pathData, fill);
                        keyboardArrowDown = builder.build();
                        util.DimensionUtils.keyboardArrowDown = keyboardArrowDown;
                    }
                    long tintColor = selected ? AppColors.selected : AppColors.unselected;
                    String text = "下移";
                    IconWithLabel.Icon(keyboardArrowDown, text, androidx.compose.foundation.layout.c_2.j(modifier, 16), tintColor, composer, 432, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ImageVector navigateBefore = util.DimensionUtils.navigateBefore;
                    if (navigateBefore == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.NavigateBefore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int tintBlendMode = VectorDefaults.DefaultTintBlendMode;
                        SolidColor fill = new SolidColor(ColorConstants.Black);
                        ArrayList pathData = new ArrayList<>(32);
                        // Left-pointing chevron: (15.41, 7.41) to (14, 6), relative (-6, 6) to the
                        // tip (8, 12), relative (6, 6) to (14, 18), relative (1.41, -1.41) to
                        // (15.41, 16.59), then (10.83, 12), and close.
                        MoveTo Node2 = new MoveTo(15.41F, 7.41F);
                        pathData.add(Node2);
                        LineTo Node3 = new LineTo(14.0F, 6.0F);
                        pathData.add(Node3);
                        RelativeLineTo Node4 = new RelativeLineTo(-6.0F, 6.0F);
                        pathData.add(Node4);
                        RelativeLineTo Node5 = new RelativeLineTo(6.0F, 6.0F);
                        pathData.add(Node5);
                        RelativeLineTo Node6 = new RelativeLineTo(1.41F, -1.41F);
                        pathData.add(Node6);
                        LineTo Node7 = new LineTo(10.83F, 12.0F);
                        pathData.add(Node7);
                        Close Node8 = Close.INSTANCE;
                        pathData.add(Node8);
                        ImageVectorBuilder.addPath(builder, pathData, fill);
                        navigateBefore = builder.build();
                        util.DimensionUtils.navigateBefore = navigateBefore;
                    }
                    // Chapter navigation uses the reader layout's active and inactive tints
                    // instead of the AppColors pair used by the move buttons.
                    long tintColor = selected ? ReaderContentLayout.ActiveTint : ReaderContentLayout.InactiveTint;
                    String text = "上一章";
                    // No modifier is passed here (null), unlike modes 0 and 1.
                    IconWithLabel.Icon(navigateBefore, text, null, tintColor, composer, 48, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ImageVector navigateNext = icons.IconCache.navigateNext;
                    if (navigateNext == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.NavigateNext", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int tintBlendMode = VectorDefaults.DefaultTintBlendMode;
                        SolidColor fill = new SolidColor(ColorConstants.Black);
                        ArrayList pathData = new ArrayList<>(32);
                        // Right-pointing chevron, the mirror of mode 2 about x = 12: (10, 6),
                        // (8.59, 7.41), (13.17, 12), relative (-4.58, 4.59) to (8.59, 16.59), then
                        // (10, 18), relative (6, -6) to the tip (16, 12), and close.
                        MoveTo Node2 = new MoveTo(10.0F, 6.0F);
                        pathData.add(Node2);
                        LineTo Node3 = new LineTo(8.59F, 7.41F);
                        pathData.add(Node3);
                        LineTo Node4 = new LineTo(13.17F, 12.0F);
                        pathData.add(Node4);
                        RelativeLineTo Node5 = new RelativeLineTo(-4.58F, 4.59F);
                        pathData.add(Node5);
                        LineTo Node6 = new LineTo(10.0F, 18.0F);
                        pathData.add(Node6);
                        RelativeLineTo Node7 = new RelativeLineTo(6.0F, -6.0F);
                        pathData.add(Node7);
                        Close Node8 = Close.INSTANCE;
                        pathData.add(Node8);
                        ImageVectorBuilder.addPath(builder, pathData, fill);
                        navigateNext = builder.build();
                        icons.IconCache.navigateNext = navigateNext;
                    }
                    long tintColor = selected ? ReaderContentLayout.ActiveTint : ReaderContentLayout.InactiveTint;
                    String text = "下一章";
                    IconWithLabel.Icon(navigateNext, text, null, tintColor, composer, 48, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ImageVector icon;
                    // Selected shows the Stop icon with the 停止听书 label, otherwise PlayArrow with
                    // 听书; each icon has its own cache field and is built only on the branch that
                    // needs it.
                    if (selected) {
                        icon = PlaybackIcons.stop;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Stop", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int tintBlendMode = VectorDefaults.DefaultTintBlendMode;
                            SolidColor fill = new SolidColor(ColorConstants.Black);
                            ArrayList pathData = new ArrayList<>(32);
                            // A 12-unit square: from (6, 6) right 12 to (18, 6), down 12 to (18,
                            // 18), back to x = 6, then closed to (6, 6).
                            MoveTo Node2 = new MoveTo(6.0F, 6.0F);
                            pathData.add(Node2);
                            RelativeHorizontalTo Node3 = new RelativeHorizontalTo(12.0F);
                            pathData.add(Node3);
                            RelativeVerticalTo Node4 = new RelativeVerticalTo(12.0F);
                            pathData.add(Node4);
                            HorizontalTo Node5 = new HorizontalTo(6.0F);
                            pathData.add(Node5);
                            Close Node6 = Close.INSTANCE;
                            pathData.add(Node6);
                            ImageVectorBuilder.addPath(builder, pathData, fill);
                            icon = builder.build();
                            PlaybackIcons.stop = icon;
                        }
                    } else {
                        icon = icons.IconCache.playArrow;
                        if (icon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PlayArrow", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int tintBlendMode = VectorDefaults.DefaultTintBlendMode;
                            SolidColor fill = new SolidColor(ColorConstants.Black);
                            ArrayList pathData = new ArrayList<>(32);
                            // A triangle: from (8, 5) down 14 to (8, 19), relative (11, -7) to the
                            // point (19, 12), then closed back to (8, 5).
                            MoveTo Node2 = new MoveTo(8.0F, 5.0F);
                            pathData.add(Node2);
                            RelativeVerticalTo Node3 = new RelativeVerticalTo(14.0F);
                            pathData.add(Node3);
                            RelativeLineTo Node4 = new RelativeLineTo(11.0F, -7.0F);
                            pathData.add(Node4);
                            Close Node5 = Close.INSTANCE;
                            pathData.add(Node5);
                            ImageVectorBuilder.addPath(builder, pathData, fill);
                            icon = builder.build();
                            icons.IconCache.playArrow = icon;
                        }
                    }
                    String text = selected ? "停止听书" : "听书";
                    ((ComposerImpl) composer).startReplaceGroup(1643249635);
                    // Selected takes K.ColorSchemeFields.primaryOf of the current LocalColorScheme
                    // and unselected uses ActiveTint, so unlike modes 2 and 3 this button never
                    // uses InactiveTint. The composition-local read happens only when selected,
                    // which is why it sits inside the replace group opened just above and closed
                    // just below, so the composer's groups keep the same layout whichever branch
                    // runs.
                    long tintColor = selected ? K.ColorSchemeFields.primaryOf((ColorScheme) ((ComposerImpl) composer).consume(ColorSchemeKt.LocalColorScheme)) : ReaderContentLayout.ActiveTint;
                    ((ComposerImpl) composer).endReplaceGroup();
                    IconWithLabel.Icon(icon, text, null, tintColor, composer, 0, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The highlight vector comes ready-made from HighlightIcons, with no null
                    // check or cache field here.
                    ImageVector highlightIcon = icons.HighlightIcons.getHighlight();
                    String text = "划词标注";
                    ((ComposerImpl) composer).startReplaceGroup(1643269220);
                    // Same tint rule as mode 4: the scheme's primaryOf value when selected,
                    // ActiveTint otherwise, with the composition-local read kept in its own
                    // replace group.
                    long tintColor = selected ? K.ColorSchemeFields.primaryOf((ColorScheme) ((ComposerImpl) composer).consume(ColorSchemeKt.LocalColorScheme)) : ReaderContentLayout.ActiveTint;
                    ((ComposerImpl) composer).endReplaceGroup();
                    IconWithLabel.Icon(highlightIcon, text, null, tintColor, composer, 48, 4);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
