/*
 * Builds the home route as one lazy column fed by two independent sources: the view model's state
 * flow, which carries the popular books, their loading flag and their error, and a local home
 * response that a launched effect fills once. Items are emitted in a fixed order: the hero card,
 * the booklists (only once the response is present), the two leaderboards, then one of three
 * branches for the popular books. Every tap goes out through navigation, by slug for a book and by
 * id for a booklist; only the retry button calls back into the view model.
 */
package app.admin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.dto.BookDto
import app.reader.post.InitCoroutine
import app.reader.ui2.LazyListContent
import app.reader.ui2.CallbackAction
import com.telvanix.reader.data.api.BooklistSummary
import app.ui.content.ReaderActionCallback
import com.telvanix.reader.data.api.HomeResponse
import functions.Action1
import app.ui.content.NavGraph
import theme.AppColors
import app.ui.content.erased
import kotlinx.coroutines.CoroutineScope

/**
 * Route `home`: the library card, the monthly-ticket and hot leaderboards, and this week's popular books; a book
 * opens its detail page; the server's featured booklists (InitCoroutine, HomeLoadAction) follow the library card, a card opens the booklist.
 */
@Composable
fun HomeScreen(navController: NavController) {
    // Scoped to the navigation entry, so the popular books load once (in the view model's init)
    // and survive recomposition.
    val vm: BooklistDetailState = viewModel()
    val state by vm.uiStateFlow.collectAsState()
    // Passes a State rather than a list, so the rows read whatever list the latest recomposition
    // wrote.
    val books = rememberUpdatedState(state.books)
    // Each tap builds NavGraph kind 1 over the controller and invokes it with the slug; the
    // catalogue grid opens books through the same kind.
    val openBook: (String) -> Unit = { slug -> NavGraph(navController, 1)(slug) }
    // Stays null until the launched effect fills it; while it is null, no booklist items are
    // emitted.
    val home = remember { mutableStateOf<HomeResponse?>(null) }
    // InitCoroutine hands HomeLoadAction to a job on the IO dispatcher.
    LaunchedEffect(Unit) { InitCoroutine(home, null).erased<suspend CoroutineScope.() -> Unit>().invoke(this) }
    // Typed Any because the booklist cards hand back untyped items; the cast expects a
    // BooklistSummary, and its id forms the route, e.g. booklist/42.
    val openBooklist: (Any) -> Unit = { navController.navigate("booklist/" + (it as BooklistSummary).id) }
    LazyColumn(Modifier.fillMaxSize().testTag("home-list")) {
        item {
            // The first 16.dp pads the card away from the screen edges, before the clip and
            // background; the last 16.dp is inner spacing, so the click area covers the whole
            // coloured card.
            Column(
                Modifier
                    .padding(16.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(AppColors.surface.toULong()))
                    .clickable { navController.navigate("booklibrary") }
                    .padding(16.dp),
            ) { HomeItemRenderer.heroCard(Unit) }
        }
        // The featured booklists: ReaderActionCallback kind 2, one card per booklist, keyed by its id.
        home.value?.let { ReaderActionCallback(it, 2, openBooklist)(this) }
        // Each header is a separate item placed directly above the ranking it titles.
        item { HomeItemRenderer.monthlyRankHeader(Unit) }
        // RankingItemRenderer kind 0 fills the monthly-ticket board and kind 1 the hot board; both
        // open a book by slug.
        item { RankingItemRenderer(0, openBook)(Unit) }
        item { HomeItemRenderer.hotRankHeader(Unit) }
        item { RankingItemRenderer(1, openBook)(Unit) }
        item { HomeItemRenderer.weeklyHeatHeader(Unit) }
        when {
            // The spinner shows only while no books are loaded yet, because load() sets isLoading
            // without clearing books, so a reload keeps the old rows on screen.
            state.isLoading && state.books.isEmpty() -> item { HomeItemRenderer.loadingIndicator(Unit) }
            // An error replaces the list only when there is nothing to show; with books already
            // loaded, the error stays off screen.
            state.error != null && state.books.isEmpty() -> item {
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(state.error.orEmpty(), color = Color(AppColors.error.toULong()))
                    // load() clears the error and sets isLoading before it relaunches, so the next
                    // frame shows the spinner instead of this block.
                    TextButton(onClick = { vm.load() }) { HomeItemRenderer.retryButton(Unit) }
                }
            }
            else -> {
                // The popular books: LazyListContent kind 0 (BookListItemContent 0 rows); a row hands its BookDto, opened by slug.
                LazyListContent(0, books) { CallbackAction(it as BookDto, object : Action1 { override fun invoke(slug: Any?) = openBook(slug as String) }).invoke() }(this)
                // The footer appears only under a list of rows, never under the spinner or the
                // error block.
                item { HomeItemRenderer.endFooter(Unit) }
            }
        }
    }
}
