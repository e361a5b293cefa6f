/*
 * Stores the arguments of one screen composable and, when called with a Composer, draws that
 * screen again. $r8$classId picks the screen: detail (0), booklist editor (1), square (2), user
 * booklist (3), or search (4 and any other value). The Object and Function fields are shared slots
 * whose runtime type depends on the id, so each constructor fills them in the shapes its case
 * casts them back to. The int argument of invoke is never used; flags always come from the
 * captured $$changed.
 */
package app.reader.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import N.d_2;
import Y2.a_2;
import app.profile.LinkState;
import app.reader.ReaderContent;
import app.reader.ReaderViewModel;
import app.reader.post.SquareViewModel;
import app.reader.ui.ReaderScreens;
import app.reader.ui.ReaderScreens2;
import kotlin.Unit;

// Re-invokes one of several screen composables with the captured arguments.
public final class ComposeActionContent implements Function2 {
    /**
     * Must agree with the constructor that was used. A case that reads a slot stored with a
     * different type fails with ClassCastException.
     */
    public final int $r8$classId;
    public final int $$changed;
    /**
     * Holds a String for ids 0, 1, 3 and 4, and a Function0 for id 2.
     */
    public final Object $action;
    /**
     * Holds a view model for ids 0 and 2, a Function3 for id 1, a LinkState for id 3 and a
     * ReaderViewModel for id 4.
     */
    public final Object $vm;
    /**
     * Holds a Function1 for ids 0, 2 and 3, a String for id 1 and a Function0 for id 4.
     */
    public final Object $onFollow;
    public final Function0 $onClick;
    /**
     * Holds a Function1 for ids 0, 2 and 3, and a String for ids 1 and 4.
     */
    public final Object $onClickPoster;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // As in every case, bit 1 is set on the captured $$changed before
                // d_2.updateChangedFlags, and the result becomes the screen's last argument.
                int iUpdateChangedFlags = d_2.updateChangedFlags(this.$$changed | 1);
                String str = (String) this.$action;
                Function1 function1 = (Function1) this.$onFollow;
                app.reader.detail.BookDetailViewModel detailViewModel = (app.reader.detail.BookDetailViewModel) this.$vm;
                ReaderScreens.DetailScreen(str, this.$onClick, (Function1) this.$onClickPoster, function1, detailViewModel, composer, iUpdateChangedFlags);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = d_2.updateChangedFlags(this.$$changed | 1);
                // The second and third strings come from the slots named $onClickPoster and
                // $onFollow, and the Function3 comes from $vm, matching how the id 1 constructor
                // stores them.
                ReaderScreens2.showBooklistEditor((String) this.$action, (String) this.$onClickPoster, (String) this.$onFollow, this.$onClick, (Function3) this.$vm, composer2, iUpdateChangedFlags2);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = d_2.updateChangedFlags(this.$$changed | 1);
                Function0 action2 = (Function0) this.$action;
                SquareViewModel squareViewModel2 = (SquareViewModel) this.$vm;
                a_2.SquareScreen(this.$onClick, (Function1) this.$onClickPoster, (Function1) this.$onFollow, action2, squareViewModel2, composer3, iUpdateChangedFlags3);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = d_2.updateChangedFlags(this.$$changed | 1);
                ReaderScreens.UserBooklistScreen((String) this.$action, this.$onClick, (Function1) this.$onClickPoster, (Function1) this.$onFollow, (LinkState) this.$vm, composer4, iUpdateChangedFlags4);
                break;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags5 = d_2.updateChangedFlags(this.$$changed | 1);
                // The trailing 0 is an extra int argument that only SearchScreen receives in this
                // class.
                ReaderContent.SearchScreen((String) this.$action, (String) this.$onClickPoster, this.$onClick, (Function0) this.$onFollow, (ReaderViewModel) this.$vm, composer5, iUpdateChangedFlags5, 0);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the only constructor that takes the id as a parameter. The cases that read these
     * slot types are 0 and 3, where $action is a String, $onClickPoster and $onFollow are
     * Function1, and $vm is cast to BookDetailViewModel or LinkState.
     */
    public ComposeActionContent(String str, Function0 action, Function1 action1, Function1 action12, androidx.lifecycle.ViewModel viewModel, int i, int i2) {
        this.$r8$classId = i2;
        this.$action = str;
        this.$onClick = action;
        this.$onClickPoster = action1;
        this.$onFollow = action12;
        this.$vm = viewModel;
        this.$$changed = i;
    }

    public ComposeActionContent(String str, String str2, Function0 action, Function0 action2, ReaderViewModel readerViewModel, int i) {
        this.$r8$classId = 4;
        this.$action = str;
        this.$onClickPoster = str2;
        this.$onClick = action;
        this.$onFollow = action2;
        this.$vm = readerViewModel;
        this.$$changed = i;
    }

    public ComposeActionContent(String str, String str2, String str3, Function0 action, Function3 action2, int i) {
        this.$r8$classId = 1;
        this.$action = str;
        this.$onClickPoster = str2;
        this.$onFollow = str3;
        this.$onClick = action;
        this.$vm = action2;
        this.$$changed = i;
    }

    public ComposeActionContent(Function0 action, Function1 action1, Function1 action12, Function0 action2, SquareViewModel squareViewModel, int i) {
        this.$r8$classId = 2;
        this.$onClick = action;
        this.$onClickPoster = action1;
        this.$onFollow = action12;
        this.$action = action2;
        this.$vm = squareViewModel;
        this.$$changed = i;
    }
}
