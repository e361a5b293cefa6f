package app.plugin

import kotlinx.serialization.KSerializer

/** The serializers CapabilitiesSerializer names for the theme and toolbar capabilities: the generated ones. */
object ThemeCapSerializer : KSerializer<ThemeCap> by ThemeCap.serializer()

object ToolbarCapSerializer : KSerializer<ToolbarCap> by ToolbarCap.serializer()
