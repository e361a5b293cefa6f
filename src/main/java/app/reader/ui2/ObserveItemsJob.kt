package app.reader.ui2

import app.settings.AppSettingsRepository

internal suspend fun observeItemsJob(viewModel: BooklistViewModel2, appSettingsRepository: AppSettingsRepository) {
    viewModel.loadBooklists()
    // Loading starts first because collect suspends until the flow completes.
    appSettingsRepository.ignoredLinesFlow.collect { ignoredLines ->
        viewModel.setIgnoredLines(ignoredLines)
    }
}
