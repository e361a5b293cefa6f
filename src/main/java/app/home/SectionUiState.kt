// Written for AdminPanelContent's sectionItem: a section's state; only isLoading is read (the spinner while nothing is loaded).
package app.home

data class SectionUiState(val isLoading: Boolean = false)
