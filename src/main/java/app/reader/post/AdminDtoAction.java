/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer
 * and an int. Each constructor stores a variant, a flag, changed bits and three untyped slots:
 * subject, callback and extra. invoke casts those slots to the parameter types of the chosen
 * composable. Constructors must put each value in the slot its case reads, because the casts are
 * checked only when invoke runs.
 */
package app.reader.post;

import com.telvanix.reader.data.api.AdminAnnouncementDto;
import com.telvanix.reader.data.api.AdminBookDto;
import com.telvanix.reader.data.api.AdminCharacterDto;

import app.admin.ui2.AnnouncementUiKt;
import app.path.nodes.VectorPath;
import kotlin.jvm.functions.Function0;
import functions.Action1;
import functions.Action2;
import functions.Action3;
import functions.SuspendFunction2;
import androidx.compose.runtime.Composer;
import runtime.ComposeNodeHelper;
import Y2.ComposablesKt;
import Z0.AnimationHelpers;
import kotlin.Function;
import kotlin.Unit;

// Restart lambda for several composables; the variant picks the composable and how the fields are passed.

public final class AdminDtoAction implements SuspendFunction2 {

    /**
     * Variant 0: the three Function0 values go into callback, subject and extra, and SettingsPanel
     * receives them in that order after the flag.
     */
    public AdminDtoAction(boolean z, Function0 action, Function0 action2, Function0 action3, int i) {
        this.variant = 0;
        this.flag = z;
        this.callback = action;
        this.subject = action2;
        this.extra = action3;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 to 5 each have their own case; 6 and any other value fall to the default
        // branch, TagChip.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored bits get bit 0 set for this call only; the field itself never
                // changes, so each replay starts from the caller's bits, and every case does the
                // same.
                int changed = ComposeNodeHelper.updateChangedFlags(this.changedBits | 1);
                ComposablesKt.SettingsPanel(this.flag, (Function0) this.callback, (Function0) this.subject, (Function0) this.extra, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = ComposeNodeHelper.updateChangedFlags(this.changedBits | 1);
                AnnouncementUiKt.AnnouncementCard((AdminAnnouncementDto) this.subject, this.flag, (Function0) this.callback, (Action2) this.extra, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed3 = ComposeNodeHelper.updateChangedFlags(this.changedBits | 1);
                ComposablesKt.BookCard((AdminBookDto) this.subject, this.flag, (Function0) this.callback, (Action3) this.extra, composer3, changed3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = ComposeNodeHelper.updateChangedFlags(this.changedBits | 1);
                AnimationHelpers.CharacterCard((AdminCharacterDto) this.subject, this.flag, (Function0) this.callback, (Action3) this.extra, composer4, changed4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed5 = ComposeNodeHelper.updateChangedFlags(this.changedBits | 1);
                // Variant 4 reads subject as an Integer and extra as a String, so here the flag
                // moves to third place and the callback comes last.
                AnimationHelpers.NumberBadge((Integer) this.subject, (String) this.extra, this.flag, (Function0) this.callback, composer5, changed5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed6 = ComposeNodeHelper.updateChangedFlags(this.changedBits | 1);
                // Variant 5 is the only one whose callback slot holds a VectorPath instead of a
                // function.
                ComposablesKt.VectorNode((VectorPath) this.callback, (String) this.subject, this.flag, (Action1) this.extra, composer6, changed6);
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed7 = ComposeNodeHelper.updateChangedFlags(this.changedBits | 1);
                ComposablesKt.TagChip((String) this.subject, this.flag, (Action1) this.extra, (Function0) this.callback, composer7, changed7);
                return Unit.INSTANCE;
        }
    }

    public AdminDtoAction(Integer num, String str, boolean z, Function0 action, int i) {
        this.variant = 4;
        this.subject = num;
        this.extra = str;
        this.flag = z;
        this.callback = action;
        this.changedBits = i;
    }

    /**
     * Variant 6 has no case of its own and is served by the default branch.
     */
    public AdminDtoAction(String str, boolean z, Action1 action1, Function0 action2, int i) {
        this.variant = 6;
        this.subject = str;
        this.flag = z;
        this.extra = action1;
        this.callback = action2;
        this.changedBits = i;
    }

    public AdminDtoAction(VectorPath vectorPath, String str, boolean z, Action1 action1, int i) {
        this.variant = 5;
        this.callback = vectorPath;
        this.subject = str;
        this.flag = z;
        this.extra = action1;
        this.changedBits = i;
    }

    /**
     * Shared constructor for the card variants; i2 becomes the variant. Variant 1 needs an
     * AdminAnnouncementDto subject with an Action2 extra. Variants 2 and 3 need an AdminBookDto or
     * AdminCharacterDto subject with an Action3 extra. A wrong pairing shows up only as a
     * ClassCastException inside invoke.
     */
    public AdminDtoAction(Object obj, boolean z, Function0 action, Function function, int i, int i2) {
        this.variant = i2;
        this.subject = obj;
        this.flag = z;
        this.callback = action;
        this.extra = function;
        this.changedBits = i;
    }

    /**
     * The flag goes first for SettingsPanel, second for the card calls and TagChip, and third for
     * NumberBadge and VectorNode.
     */
    public final boolean flag;
    public final int variant;
    /**
     * subject, callback and extra have no fixed type; the variant decides what they hold, so
     * callback is a VectorPath in variant 5 and a function in the other variants.
     */
    public final Object subject;
    public final Object callback;
    public final Object extra;
    /**
     * Caller-supplied changed bits; invoke ORs in 1 on each call without storing the result.
     */
    public final int changedBits;
}
