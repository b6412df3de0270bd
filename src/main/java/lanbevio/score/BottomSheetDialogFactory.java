/*
 * Supplies the bottom-sheet dialog from the page-score module on each get call; ScoreComponentImpl
 * wraps this factory so that one component hands a single dialog instance to the controller.
 */
package lanbevio.score;

import com.lorvodex.foundation.framework.v2.dialog.XhsBottomSheetDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BottomSheetDialogFactory implements Factory<XhsBottomSheetDialog>
{
    public final PageScoreBuilder.PageScoreModule module;
    
    public BottomSheetDialogFactory(final PageScoreBuilder.PageScoreModule module) {
        this.module = module;
    }
    
    public static BottomSheetDialogFactory create(final PageScoreBuilder.PageScoreModule module) {
        return new BottomSheetDialogFactory(module);
    }
    
    public static XhsBottomSheetDialog dialog(final PageScoreBuilder.PageScoreModule module) {
        final XhsBottomSheetDialog dialog = module.getDialog();
        // Null from the module fails fast with NullPointerException; the controller later
        // dismisses this dialog after a saved score or a close click.
        Preconditions.<XhsBottomSheetDialog>checkNotNull(dialog, "Cannot return null from a non-@Nullable @Provides method");
        return dialog;
    }
    
    @Override
    public XhsBottomSheetDialog get() {
        return dialog(this.module);
    }
}
