/*
 * Click handler that, when invoked, either sends the given BookItem to a fixed route or goes back,
 * with the action picked by the index fixed at construction. Every branch returns Unit, and the
 * navigator is the only object it acts on. Every route is a plain string passed to
 * BookItem.navigate, with null and 6 as the remaining arguments.
 */
package app.ui.content;

import android.net.Uri;

import kotlin.Unit;

import nav.BookItem;

// Each case either opens a route or goes back.
public final class NavigateLambda implements kotlin.jvm.functions.Function0 {
    /**
     * Fixed at construction and read on every invoke, so one instance performs the same action on
     * each call.
     */
    public final int caseIndex;
    /**
     * Used by every branch, whether it navigates or goes back; invoke does no null check on it.
     */
    public final BookItem navigator;

    public NavigateLambda( final BookItem navigator, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Several indices share one action: 4, 14, 19, 23, 25 and 27 all open account, 15 and 20
        // open reading-stats, and every listed index without a route goes back. Each stays a
        // separate case, so changing the action for one index leaves the others unchanged.
        switch (this.caseIndex) {
            case 0:{
                BookItem.navigate(this.navigator, "booklibrary", null, 6);
                return Unit.INSTANCE;
            }
            case 1:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 2:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 3:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 4:{
                BookItem.navigate(this.navigator, "account", null, 6);
                return Unit.INSTANCE;
            }
            case 5:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 6:{
                BookItem.navigate(this.navigator, "user-center", null, 6);
                return Unit.INSTANCE;
            }
            case 7:{
                BookItem.navigate(this.navigator, "creator", null, 6);
                return Unit.INSTANCE;
            }
            case 8:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 9:{
                // The character-admin route is built from two path segments joined by slashes, and
                // each segment goes through Uri.encode so that reserved characters in a segment
                // are escaped and cannot add path separators.
                BookItem.navigate(this.navigator, "character-admin/" + Uri.encode("") + "/" + Uri.encode(""), null, 6);
                return Unit.INSTANCE;
            }
            case 10:{
                BookItem.navigate(this.navigator, "book-admin", null, 6);
                return Unit.INSTANCE;
            }
            case 11:{
                BookItem.navigate(this.navigator, "announcement-admin", null, 6);
                return Unit.INSTANCE;
            }
            case 12:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 13:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 14:{
                BookItem.navigate(this.navigator, "account", null, 6);
                return Unit.INSTANCE;
            }
            case 15:{
                BookItem.navigate(this.navigator, "reading-stats", null, 6);
                return Unit.INSTANCE;
            }
            case 16:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 17:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 18:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 19:{
                BookItem.navigate(this.navigator, "account", null, 6);
                return Unit.INSTANCE;
            }
            case 20:{
                BookItem.navigate(this.navigator, "reading-stats", null, 6);
                return Unit.INSTANCE;
            }
            case 21:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 22:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 23:{
                BookItem.navigate(this.navigator, "account", null, 6);
                return Unit.INSTANCE;
            }
            case 24:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 25:{
                BookItem.navigate(this.navigator, "account", null, 6);
                return Unit.INSTANCE;
            }
            case 26:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            case 27:{
                BookItem.navigate(this.navigator, "account", null, 6);
                return Unit.INSTANCE;
            }
            case 28:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
            // Any index outside 0 to 28, negative values included, ends here and goes back instead
            // of throwing.
            default:{
                this.navigator.goBack();
                return Unit.INSTANCE;
            }
        }
    }
}
