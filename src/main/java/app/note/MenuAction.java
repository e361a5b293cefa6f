/*
 * Holds composable content lambdas chosen by id, where the first argument is the Composer and the
 * second is the changed flags. Each one draws a single fixed element: an icon through E0_2.a, or a
 * text label through N3.b. The six shared constants cover ids 0 to 5, and MenuItems passes them to
 * V.a_2 as content.
 */
package app.note;

import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ColorScheme;
import K.E0_2;
import K.N3;
import K.b0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class MenuAction implements Function2 {
    public final int id;
    public static final MenuAction BACK = new MenuAction(0);
    public static final MenuAction PLUGIN_NAME = new MenuAction(1);
    public static final MenuAction EXCERPT = new MenuAction(2);
    public static final MenuAction SELECTION_MENU = new MenuAction(3);
    public static final MenuAction DELETE = new MenuAction(4);
    public static final MenuAction DEFAULT = new MenuAction(5);

    public MenuAction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int id = this.id;
        // Each branch skips drawing when nothing changed and the composer may skip
        if (id == 0) {
            Composer composer = (Composer) obj;
            ComposerImpl composerImpl;
            // The group is skipped only when the low two bits of the flags equal 2 and the
            // composer reports skipping. Because of short-circuiting, the cast to ComposerImpl is
            // reached only after the bit test passes. Any other flag value redraws.
            if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Draws the icon from q0.c_2.w() with a fixed label string, with 48 and 12 as the
                // trailing int arguments.
                E0_2.a(q0.c_2.w(), "返回", null, 0L, composer, 48, 12);
            }
        } else if (id == 1) {
            Composer composer = (Composer) obj;
            ComposerImpl composerImpl;
            if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                // The text branches for ids 1, 2 and 3 use the same N3.b call shape and differ
                // only in the string they show.
                N3.b("自定义类型标识（如 excerpt）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
        } else if (id == 2) {
            Composer composer = (Composer) obj;
            ComposerImpl composerImpl;
            if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                N3.b("插件名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
        } else if (id == 3) {
            Composer composer = (Composer) obj;
            ComposerImpl composerImpl;
            if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                N3.b("选区菜单显示名（如「划线」「摘抄」）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
            }
        } else if (id == 4) {
            Composer composer = (Composer) obj;
            ComposerImpl composerImpl;
            if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Unlike the other icons, the fourth argument here is read from the composition
                // local b0_2.a through N.ComposerCompat.getW instead of being 0L, and the last
                // argument is 4 rather than 12.
                E0_2.a(q0.c_2.y(), "删除", null, N.ComposerCompat.getW(((ComposerImpl) composer).consume(b0_2.a)), composer, 48, 4);
            }
        } else {
            Composer composer = (Composer) obj;
            ComposerImpl composerImpl;
            if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                // Any id outside 0 to 4, including 5 for DEFAULT, reaches this branch and draws
                // the l3.d_2.q() icon with no label.
                E0_2.a(l3.d_2.q(), null, null, 0L, composer, 48, 12);
            }
        }
        return unit;
    }
}
