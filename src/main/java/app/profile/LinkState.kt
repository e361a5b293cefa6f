// Written stand-in: app.profile.LinkState, the view model that ui2 ComposeActionContent 3 hands to the user screen (nothing of it is called there).
package app.profile

import androidx.lifecycle.ViewModel

/** Guess: the user screen's view model, as ComposeActionContent's constructor takes it as a ViewModel; no member is read. */
class LinkState : ViewModel()
