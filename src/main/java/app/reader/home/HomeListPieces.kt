// Own pieces of BooklistListeners kind 2 (a home list: header, divider, sections, a titled row of items, footer), drawn
// with the home screen's own HomeItemRenderer slots where they fit (guesses): HomeHeaderContent variant 1 is the
// 浏览书库 hero card, variant 2 the end footer, both running the shared action on a tap; HomeSectionContent lists the
// sections, a tap hands one to onItemClick (the state is handed too; nothing tells what it holds); HomeSectionHeader
// variant 0 titles the items row 继续阅读 (they are drawn as BookListItemContent's continue-reading cards).
package app.reader.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.admin.ui.HomeItemRenderer
import app.reader.ui.ItemBlock
import app.ui.helpers.SectionHeader

class HomeHeaderContent(action: Function0<*>, variant: Int) : ItemBlock({
    Box(Modifier.fillMaxWidth().clickable { action() }.padding(horizontal = 16.dp)) {
        if (variant == 1) HomeItemRenderer.heroCard(Unit) else HomeItemRenderer.endFooter(Unit)
    }
})

object HomeSingletons {
    val dividerItem = ItemBlock { HorizontalDivider(Modifier.padding(vertical = 8.dp)) }
}

@Suppress("UNCHECKED_CAST")
class HomeSectionContent(sections: List<*>, onItemClick: Function1<*, *>, state: MutableState<*>, variant: Int) : ItemBlock({
    sections.forEach { section ->
        Text(
            section.toString(),
            modifier = Modifier.fillMaxWidth().clickable { (onItemClick as (Any?) -> Any?)(section) }.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
})

class HomeSectionHeader(variant: Int, items: List<*>) : ItemBlock({
    if (items.isNotEmpty()) SectionHeader("继续阅读")
})
