/*
 * Provides twelve shared Function2 instances, indexes 0 to 11, each of which feeds one fixed label
 * into the composer it is given. invoke switches on the index set at construction. Indexes 0 to 4
 * and 6 to 10 pass a string to K.N3.b. Index 5 and the default branch instead pass a value and a
 * string to K.E0_2.a. Each branch first checks the changed flags in its second argument and may
 * skip its group. The lambda holder classes in this package wrap these constants in V.a_2
 * alongside a fixed number.
 */
package app.reader;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;

public final class CommentAction implements Function2 {
    public static final CommentAction ACTION_0 = new CommentAction(0);
    public static final CommentAction ACTION_1 = new CommentAction(1);
    public static final CommentAction ACTION_2 = new CommentAction(2);
    public static final CommentAction ACTION_3 = new CommentAction(3);
    public static final CommentAction ACTION_4 = new CommentAction(4);
    public static final CommentAction ACTION_5 = new CommentAction(5);
    public static final CommentAction ACTION_6 = new CommentAction(6);
    public static final CommentAction ACTION_7 = new CommentAction(7);
    public static final CommentAction ACTION_8 = new CommentAction(8);
    public static final CommentAction ACTION_9 = new CommentAction(9);
    public static final CommentAction ACTION_10 = new CommentAction(10);
    public static final CommentAction ACTION_11 = new CommentAction(11);
    /**
     * Chooses the branch in invoke. Only 0 to 10 have their own case, so 11, and any other value
     * given to the public constructor, falls to the default branch.
     */
    public final int index;

    public CommentAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                // The body runs unless two things are both true: the low two bits of the changed
                // flags equal 2, and the composer reports that it may skip. With flags 6, 6 & 3 =
                // 2, so a skipping composer jumps to the group end. With flags 7, 7 & 3 = 3, so
                // K.N3.b is always called.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The label "发表段评" ("post a paragraph comment") is the only argument that
                    // differs between the K.N3.b branches. The trailing 6, 0, 131070 are the same
                    // in every one of them.
                    K.N3.b("发表段评", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                // Unit is returned whether the branch made its call or skipped.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // "说点什么…" ("say something…"). Case 3 passes the same string, so ACTION_1 and
                    // ACTION_3 differ only as separate instances.
                    K.N3.b("说点什么…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    // "回复楼主…" ("reply to the original poster…").
                    K.N3.b("回复楼主…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    K.N3.b("说点什么…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    // "休息一下吧" ("take a break").
                    K.N3.b("休息一下吧", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                    // Unlike the text branches, this passes a.a_2.p() and the label "关闭" ("close")
                    // to K.E0_2.a, with 48 and 12. The default branch has the same shape but uses
                    // q0.c_2.w() and "返回" ("back").
                    K.E0_2.a(a.a_2.p(), "关闭", null, 0L, composer6, 48, 12);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer7).getSkipping()) {
                    // "输入关键词" ("enter keyword").
                    K.N3.b("输入关键词", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer8).getSkipping()) {
                    // "书摘内容" ("excerpt content").
                    K.N3.b("书摘内容", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer9).getSkipping()) {
                    // "覆盖" ("cover").
                    K.N3.b("覆盖", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer10).getSkipping()) {
                    // "滚动" ("scroll").
                    K.N3.b("滚动", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer11).getSkipping()) {
                    // "全部段评" ("all paragraph comments").
                    K.N3.b("全部段评", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 6, 0, 131070);
                } else {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by ACTION_11 and by any index outside 0 to 10.
            default:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer12).getSkipping()) {
                    K.E0_2.a(q0.c_2.w(), "返回", null, 0L, composer12, 48, 12);
                } else {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
