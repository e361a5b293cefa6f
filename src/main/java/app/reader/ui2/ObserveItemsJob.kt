package app.reader.ui2

import app.settings.AppSettingsRepository

internal suspend fun observeItemsJob(viewModel: BooklistViewModel2, appSettingsRepository: AppSettingsRepository) {
    viewModel.loadBooklists()
    // Loading starts first because collect suspends until the flow completes.
    // Mended: the user id (the card's owner check) was read from the ignored-lines setting.
    appSettingsRepository.userNameFlow.collect { ignoredLines ->
        viewModel.setIgnoredLines(ignoredLines)
    }
}
