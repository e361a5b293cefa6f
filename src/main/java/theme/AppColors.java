package theme;

/**
 * The app's colours, referenced as theme.AppColors (other packages' AppColors imports point here). Each field is
 * a packed Compose Color (sRGB ARGB in the high 32 bits), so Java and the Long colour parameters of K.N3.b take it
 * as is; Kotlin code that needs a Color writes Color(AppColors.x.toULong()).
 */
public final class AppColors {
    private AppColors() {}

    private static long argb(long argb) {
        return argb << 32;
    }

    public static final long textPrimary = argb(0xFF1F1B16L);
    public static final long textSecondary = argb(0xFF6B6258L);
    public static final long primary = argb(0xFF2F6F62L);
    public static final long accent = argb(0xFF2F6F62L);
    public static final long error = argb(0xFFC62828L);
    public static final long muted = argb(0xFF9E958AL);
    public static final long accentLight = argb(0xFF5FA896L);
    public static final long surface = argb(0xFFF0EBE3L);
    public static final long Hint = argb(0xFF9E958AL);
    public static final long Danger = argb(0xFFC62828L);
    public static final long Primary = argb(0xFF2F6F62L);
    public static final long Accent = accent;
    public static final long TextPrimary = textPrimary;
    public static final long TextSecondary = textSecondary;
    public static final long TextHint = muted;
    public static final long primaryText = textPrimary;
    public static final long secondaryText = textSecondary;
    public static final long creatorIconTint = accent;
    public static final long achievementIconTint = argb(0xFFB7791FL);
    public static final long chevronTint = muted;
    public static final long heart = argb(0xFFE0455AL);
    public static final long levelCardEnd = argb(0xFF1F4F46L);
    public static final float CardCornerRadius = 16f;
    public static final long cardBackground = surface;
    public static final long inputBackground = surface;
    public static final long disabledButton = muted;
    public static final float cornerRadius = 12f;
    public static final float buttonCornerRadius = 20f;

    public static androidx.compose.ui.graphics.Brush primaryBrush() {
        return LevelCardKt.primaryBrush();
    }

    public static final long iconTint = textSecondary;

    public static androidx.compose.ui.graphics.Brush levelCardBrush() {
        return LevelCardKt.levelCardBrush();
    }

    // Color.Unspecified, packed (DetailDialogContent: the delete confirmations and the un-hearted icon).
    public static final long Unspecified = 16L;

    // ReaderScreenBlock (app.reader.ui3): the input fields' background, the report sheet's corner, the date hint, the submit brush.
    public static final long fieldBackground = surface;
    public static final float cornerRadiusLarge = 16f;
    public static final long textHint = muted;

    public static androidx.compose.ui.graphics.Brush accentBrush() {
        return primaryBrush();
    }
    // PostDetailSections (imported as ThemeColors / ToolbarColors): the 级别 heading and the toolbar title (guess: the plain text colour).
    public static final long text = textPrimary;
    public static final long contentColor = textPrimary;

    // ui2 IconComposables' 上移 / 下移 tints (guess: accent when the move is possible, muted when not)
    public static final long selected = primary;
    public static final long unselected = muted;
    // BookEditorContent: the book form's 已隐藏/展示中 status and its hint lines.
    public static final long statusText = textSecondary;
    public static final long hintText = muted;
    // ProfileContentLambda's pull-to-refresh indicator.
    public static final long indicator = accent;
}
