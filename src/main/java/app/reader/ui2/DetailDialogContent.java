/*
 * Draws one small piece of composable content for the captured $target, with $r8$classId choosing
 * both the content and the cast applied to $target. The options are: delete-confirmation text for
 * a BooklistDetail (0) or BooklistSummary (1), a topic tag (2), a create-or-edit heading for an
 * announcement (3) or character (4), a heart icon (5), and quoted text from a SegmentAnchor (6) or
 * SegmentCommentItem (any other id). Each case draws unless the composer may skip, in which case
 * it jumps to the group end.
 */
package app.reader.ui2;

import K.E0_2;
import K.N3;
import androidx.compose.material3.Typography;
import K.V3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import A.ComposerUtil;
import theme.AppColors;
import app.reader.SegmentAnchor;

import com.telvanix.reader.data.api.AdminAnnouncementDto;
import com.telvanix.reader.data.api.AdminCharacterDto;
import com.telvanix.reader.data.api.SegmentCommentItem;
import com.telvanix.reader.data.api.BooklistDetail;
import com.telvanix.reader.data.api.BooklistSummary;
import com.telvanix.reader.data.api.CharacterDetailResponse;
import com.telvanix.reader.data.api.PostTopic;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Composable content slots; $r8$classId selects which one is drawn for $target.
public final class DetailDialogContent implements Function2 {
    public final int $r8$classId;
    /**
     * Cases 3 and 4 accept null and use it to pick the heading. Every other case reads a property,
     * so it needs a non-null object of the type its case casts to.
     */
    public final Object $target;

    public DetailDialogContent(int i, Object obj) {
        this.$r8$classId = i;
        this.$target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Drawing is skipped only when the low two bits of the flags equal 2 and
                // getSkipping is true. For example, flags 6 (6 & 3 = 2) may skip, while flags 1 or
                // 3 always redraw.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The title is spliced between two fixed strings. Case 1 builds the same text
                    // from a BooklistSummary title.
                    N3.Text(ComposerUtil.concat("确定要删除「", ((BooklistDetail) this.$target).getTitle(), "」吗？删除后该书单对其他用户不可见。"), null, AppColors.Unspecified, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    N3.Text(ComposerUtil.concat("确定要删除「", ((BooklistSummary) this.$target).getTitle(), "」吗？删除后该书单对其他用户不可见。"), null, AppColors.Unspecified, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 384, 0, 131066);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer3).getSkipping()) {
                    // The topic name is prefixed with "#", so a topic named "news" shows as #news.
                    N3.Text(ComposerUtil.concat("#", ((PostTopic) this.$target).getName()), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                }
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer4).getSkipping()) {
                    // A null target selects the first heading, and any announcement selects the
                    // second.
                    N3.Text(((AdminAnnouncementDto) this.$target) == null ? "新建公告" : "编辑公告", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                }
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer5).getSkipping()) {
                    // Same null test as case 3, applied to a character.
                    N3.Text(((AdminCharacterDto) this.$target) == null ? "新增角色" : "编辑角色", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                }
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer6).getSkipping()) {
                    CharacterDetailResponse characterDetailResponse = (CharacterDetailResponse) this.$target;
                    // Both the icon and its tint depend on getMyHeart. True picks the first icon
                    // and the fixed colour value; false picks the second icon with
                    // AppColors.Unspecified.
                    E0_2.Icon(characterDetailResponse.getMyHeart() ? q0.c_2.z() : l3.l_2.s(), null, androidx.compose.foundation.layout.c_2.j(Z.l_2.a, 28), characterDetailResponse.getMyHeart() ? g0.N_2.d(4293023061L) : AppColors.Unspecified, composer6, 432, 0);
                } else {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                }
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer7).getSkipping()) {
                    // The quoted text is wrapped in curly quotes. Its colour is built from
                    // primaryOf the consumed value with factor 0.8f, and its style is the
                    // bodySmall entry of the consumed Typography.
                    N3.Text(ComposerUtil.concat("“", ((SegmentAnchor) this.$target).getQuotedText(), "”"), androidx.compose.foundation.layout.a_2.k(Z.l_2.a, 10), g0.t_2.b(K.ColorSchemeFields.primaryOf(((ComposerImpl) composer7).consume(K.b0_2.a)), 0.8f), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ComposerImpl) composer7).consume(V3.a).getBodySmall(), composer7, 48, 0, 65528);
                } else {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                }
                break;
            default:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer8).getSkipping()) {
                    // Uses the same text, colour and style as case 6. It differs only in passing 2
                    // in two of the integer slots and in the flag masks 3120 and 55288.
                    N3.Text(ComposerUtil.concat("“", ((SegmentCommentItem) this.$target).getQuotedText(), "”"), androidx.compose.foundation.layout.a_2.k(Z.l_2.a, 10), g0.t_2.b(K.ColorSchemeFields.primaryOf(((ComposerImpl) composer8).consume(K.b0_2.a)), 0.8f), 0L, null, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, ((ComposerImpl) composer8).consume(V3.a).getBodySmall(), composer8, 48, 3120, 55288);
                } else {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
