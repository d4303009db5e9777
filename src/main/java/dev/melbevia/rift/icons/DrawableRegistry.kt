/*
 * Maps string keys to drawable resource handles, and defines each image as a lazily built
 * DrawableResource that is read through an extension property on ResourceHolder. Every image uses
 * the same three parts: a private Lazy field, a public getter that returns that field's value, and
 * a private factory. The factory pairs an id of the form "drawable:<key>" with one ResourceItem
 * that names a PNG under the composeResources drawable folder. registerDrawables reads every
 * getter, so calling it builds every resource, while code that reads a getter directly builds only
 * that one. The file-level opt-in is needed because constructing DrawableResource and ResourceItem
 * directly uses API that requires the InternalResourceApi opt-in.
 */
@file:OptIn(InternalResourceApi::class)

package dev.melbevia.rift.icons

import dev.melbevia.rift.generated.resources.Res.ResourceHolder
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

// Registers every drawable accessor under its resource key.
internal fun registerDrawables(map: MutableMap<String, DrawableResource>) {
    // Each line uses the map's set operator, which inserts the key or replaces whatever handle it
    // held before. Because every getter returns one cached instance, running this twice on the
    // same map leaves its contents unchanged. The map is never cleared, keys not listed here are
    // left alone, and the caller owns the map and any locking around it. Each key equals the part
    // of the resource id after "drawable:", for example this key against
    // "drawable:ship_tree_group_titan_64".
    map["ship_tree_group_titan_64"] = ResourceHolder.shipTreeGroupTitan64
    map["skyhook_illustration_container"] = ResourceHolder.skyhookIllustrationContainer
    map["skyhook_illustration_elevator"] = ResourceHolder.skyhookIllustrationElevator
    map["skyhook_illustration_structure"] = ResourceHolder.skyhookIllustrationStructure
    // Size suffixes stay in the key exactly as written. "solar_system_16px" keeps "px", while
    // "ship_tree_group_titan_64" and "toggle_on_18" carry a bare number, so a lookup must use each
    // key's own form rather than a normalized size.
    map["solar_system_16px"] = ResourceHolder.solarSystem16px
    map["spaceship_command_16px"] = ResourceHolder.spaceshipCommand16px
    map["spinner_16px"] = ResourceHolder.spinner16px
    map["splash"] = ResourceHolder.splash
    map["sso"] = ResourceHolder.sso
    // The key "sso_dark" follows the resource id, not the file name: its factory reads
    // "sso-dark.png" with a hyphen, so a key built from the file name finds no entry. The plain
    // and dark images are two separate keys rather than one qualified resource, because every
    // ResourceItem below is built with an empty first argument.
    map["sso_dark"] = ResourceHolder.ssoDark
    map["status_ok"] = ResourceHolder.statusOk
    map["status_warning_orange"] = ResourceHolder.statusWarningOrange
    map["status_warning_red"] = ResourceHolder.statusWarningRed
    // The key keeps the lower-case "strategicindex_w" form even though the getter capitalizes the
    // last letter as strategicindexW. String keys are compared with equals, so case matters and
    // callers must pass the key exactly.
    map["strategicindex_w"] = ResourceHolder.strategicindexW
    map["stripes_tile"] = ResourceHolder.stripesTile
    map["superionic_ice_16px"] = ResourceHolder.superionicIce16px
    map["superionic_ice_32px"] = ResourceHolder.superionicIce32px
    map["sword_16px"] = ResourceHolder.sword16px
    // The ascending and descending sort images are two independent entries. Choosing between them
    // happens wherever a key is picked; nothing in this map links them.
    map["table_sort_ascending"] = ResourceHolder.tableSortAscending
    map["table_sort_descending"] = ResourceHolder.tableSortDescending
    // On and off states are separate keys, each backed by its own lazy field and its own PNG. The
    // same holds for the light-background and fullscreen pairs further down.
    map["toggle_off_18"] = ResourceHolder.toggleOff18
    map["toggle_on_18"] = ResourceHolder.toggleOn18
    map["tooltip_pointer"] = ResourceHolder.tooltipPointer
    // All three tray keys use underscores throughout, while their files use hyphens.
    // "tray_tray_128" points at "tray_tray-128.png" and "tray_tray_dark_128" at
    // "tray_tray-dark-128.png", so stripping the extension from a file name does not give the key.
    map["tray_tray_128"] = ResourceHolder.trayTray128
    map["tray_tray_16"] = ResourceHolder.trayTray16
    map["tray_tray_dark_128"] = ResourceHolder.trayTrayDark128
    // Both "triglavian_16" and "triglavian_logo_16px" are registered and resolve to different
    // files. The two spellings of the size are therefore not interchangeable.
    map["triglavian_16"] = ResourceHolder.triglavian16
    map["triglavian_logo_16px"] = ResourceHolder.triglavianLogo16px
    map["triglavian_logo_32px"] = ResourceHolder.triglavianLogo32px
    // The four upwell keys cover each pairing of reinforced or vulnerable with armor or hull. Each
    // reads a different getter and yields a distinct resource.
    map["upwell_reinforced_armor"] = ResourceHolder.upwellReinforcedArmor
    map["upwell_reinforced_hull"] = ResourceHolder.upwellReinforcedHull
    map["upwell_vulnerable_armor"] = ResourceHolder.upwellVulnerableArmor
    map["upwell_vulnerable_hull"] = ResourceHolder.upwellVulnerableHull
    map["warning"] = ResourceHolder.warning
    // The key is the single word "warningtriangle", even though the getter is camel-cased as
    // warningTriangle. A caller that derives "warning_triangle" from the getter name finds no
    // entry. It is also distinct from "warning" above and "window_warning" further down, and each
    // of the three has its own file.
    map["warningtriangle"] = ResourceHolder.warningTriangle
    // From here on every key starts with "window_". That prefix is part of both the key and the
    // id, as in "window_achievements" against "drawable:window_achievements".
    map["window_achievements"] = ResourceHolder.windowAchievements
    map["window_agent"] = ResourceHolder.windowAgent
    map["window_assets"] = ResourceHolder.windowAssets
    map["window_background_dots"] = ResourceHolder.windowBackgroundDots
    // The "_light" variant is its own entry next to the plain dots image. As with the dark tray
    // and SSO images, variants here are separate keys, not items chosen by qualifiers.
    map["window_background_dots_light"] = ResourceHolder.windowBackgroundDotsLight
    map["window_bleedchannel"] = ResourceHolder.windowBleedchannel
    map["window_browser"] = ResourceHolder.windowBrowser
    map["window_buttonglow"] = ResourceHolder.windowButtonglow
    map["window_certificates"] = ResourceHolder.windowCertificates
    // Both "window_character_settings" and "window_characters" exist, so prefix matching on
    // "window_character" would hit two entries. Lookups need the full key.
    map["window_character_settings"] = ResourceHolder.windowCharacterSettings
    map["window_characters"] = ResourceHolder.windowCharacters
    map["window_chatchannels"] = ResourceHolder.windowChatchannels
    map["window_clipboard"] = ResourceHolder.windowClipboard
    map["window_concord"] = ResourceHolder.windowConcord
    map["window_contacts"] = ResourceHolder.windowContacts
    map["window_delete_character"] = ResourceHolder.windowDeleteCharacter
    map["window_directional_scan"] = ResourceHolder.windowDirectionalScan
    map["window_editcontact"] = ResourceHolder.windowEditcontact
    map["window_evemailtag"] = ResourceHolder.windowEvemailtag
    map["window_event_icon"] = ResourceHolder.windowEventIcon
    map["window_fleet"] = ResourceHolder.windowFleet
    map["window_info"] = ResourceHolder.windowInfo
    map["window_jukebox"] = ResourceHolder.windowJukebox
    map["window_killreport"] = ResourceHolder.windowKillreport
    // The light-background pair differs only in "off" versus "on" inside the key, and the
    // fullscreen pair further down works the same way. Swapping the two keys swaps the images
    // shown for the two states.
    map["window_light_background_off_16px"] = ResourceHolder.windowLightBackgroundOff16px
    map["window_light_background_on_16px"] = ResourceHolder.windowLightBackgroundOn16px
    map["window_locations"] = ResourceHolder.windowLocations
    // Locked and unlocked images sit far apart in this list: "window_locked_16px" here and
    // "window_unlocked_16px" near the end. Keep both in mind when renaming either.
    map["window_locked_16px"] = ResourceHolder.windowLocked16px
    map["window_log"] = ResourceHolder.windowLog
    map["window_loudspeaker_icon"] = ResourceHolder.windowLoudspeakerIcon
    map["window_map"] = ResourceHolder.windowMap
    map["window_opportunities"] = ResourceHolder.windowOpportunities
    map["window_overlay_fullscreen_off_16px"] = ResourceHolder.windowOverlayFullscreenOff16px
    map["window_overlay_fullscreen_on_16px"] = ResourceHolder.windowOverlayFullscreenOn16px
    map["window_planets"] = ResourceHolder.windowPlanets
    map["window_question"] = ResourceHolder.windowQuestion
    map["window_quitgame"] = ResourceHolder.windowQuitgame
    map["window_redeem"] = ResourceHolder.windowRedeem
    map["window_rift_128"] = ResourceHolder.windowRift128
    map["window_rift_64"] = ResourceHolder.windowRift64
    map["window_satellite"] = ResourceHolder.windowSatellite
    map["window_settings"] = ResourceHolder.windowSettings
    map["window_smallfolder"] = ResourceHolder.windowSmallfolder
    map["window_sovereignty"] = ResourceHolder.windowSovereignty
    map["window_stop"] = ResourceHolder.windowStop
    map["window_structures"] = ResourceHolder.windowStructures
    // The six titlebar keys share the "window_titlebar_" prefix. They are adjacent only because of
    // the sort order; nothing in the code groups them.
    map["window_titlebar_close"] = ResourceHolder.windowTitlebarClose
    map["window_titlebar_float"] = ResourceHolder.windowTitlebarFloat
    map["window_titlebar_fullscreen"] = ResourceHolder.windowTitlebarFullscreen
    map["window_titlebar_kebab"] = ResourceHolder.windowTitlebarKebab
    map["window_titlebar_minimize"] = ResourceHolder.windowTitlebarMinimize
    map["window_titlebar_tune"] = ResourceHolder.windowTitlebarTune
    map["window_unlocked_16px"] = ResourceHolder.windowUnlocked16px
    map["window_wallet"] = ResourceHolder.windowWallet
    map["window_warning"] = ResourceHolder.windowWarning
    map["window_warreport"] = ResourceHolder.windowWarreport
    map["workforce_16px"] = ResourceHolder.workforce16px
    map["workforce_32px"] = ResourceHolder.workforce32px
    // Keys run in plain ascending string order from the first line to this last one, and the
    // blocks below follow the same order. A new drawable needs a line here plus a matching lazy
    // field, getter and factory below, otherwise the map and the getters disagree about what
    // exists.
    map["wormholes_16px"] = ResourceHolder.wormholes16px
}

/**
 * The private field holds a Kotlin lazy in its default synchronized mode. Even if several threads
 * read the getter for the first time at once, createShipTreeGroupTitan64 runs at most once, and
 * every later caller receives the same cached DrawableResource. Initializing this field only
 * creates the Lazy wrapper; the resource itself is built on the first read of value.
 */
private val shipTreeGroupTitan64Lazy: Lazy<DrawableResource> = lazy { createShipTreeGroupTitan64() }
/**
 * The ResourceHolder receiver is not used in the body; it only scopes the name. The getter
 * therefore returns the one shared instance whether it is read from registerDrawables or from
 * anywhere else.
 */
public val ResourceHolder.shipTreeGroupTitan64: DrawableResource get() = shipTreeGroupTitan64Lazy.value
/**
 * The factory pairs the id, "drawable:" plus the key, with a one-element set holding a single
 * ResourceItem. That item has an empty qualifier set, so there is only one candidate file, then
 * the PNG's path under composeResources, then two -1L values that are identical in every entry
 * here. The id's key part must be kept equal to the map key by hand, because neither is derived
 * from the other.
 */
private fun createShipTreeGroupTitan64(): DrawableResource = DrawableResource("drawable:ship_tree_group_titan_64", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_titan_64.png",
        -1L,
        -1L,
    )))

/**
 * The three skyhook entries are independent. Reading skyhookIllustrationContainer builds only the
 * container resource; the elevator and structure lazies stay unbuilt until their own getters are
 * read.
 */
private val skyhookIllustrationContainerLazy: Lazy<DrawableResource> = lazy { createSkyhookIllustrationContainer() }
public val ResourceHolder.skyhookIllustrationContainer: DrawableResource get() = skyhookIllustrationContainerLazy.value
/**
 * Trace: the first read of ResourceHolder.skyhookIllustrationContainer evaluates
 * skyhookIllustrationContainerLazy.value. That calls this function and stores a DrawableResource
 * with id "drawable:skyhook_illustration_container" and the matching .png path. A second read
 * returns that stored object without calling this function again.
 */
private fun createSkyhookIllustrationContainer(): DrawableResource = DrawableResource("drawable:skyhook_illustration_container", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/skyhook_illustration_container.png",
        -1L,
        -1L,
    )))

private val skyhookIllustrationElevatorLazy: Lazy<DrawableResource> = lazy { createSkyhookIllustrationElevator() }
public val ResourceHolder.skyhookIllustrationElevator: DrawableResource get() = skyhookIllustrationElevatorLazy.value
private fun createSkyhookIllustrationElevator(): DrawableResource = DrawableResource("drawable:skyhook_illustration_elevator", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/skyhook_illustration_elevator.png",
        -1L,
        -1L,
    )))

/**
 * This block differs from the two skyhook blocks above only in its last word. A copy-and-edit must
 * change the field, getter, factory name, id and path together.
 */
private val skyhookIllustrationStructureLazy: Lazy<DrawableResource> = lazy { createSkyhookIllustrationStructure() }
public val ResourceHolder.skyhookIllustrationStructure: DrawableResource get() = skyhookIllustrationStructureLazy.value
private fun createSkyhookIllustrationStructure(): DrawableResource = DrawableResource("drawable:skyhook_illustration_structure", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/skyhook_illustration_structure.png",
        -1L,
        -1L,
    )))

/**
 * The size suffix runs through all five names: the field solarSystem16pxLazy, the getter
 * solarSystem16px, the factory, the id "drawable:solar_system_16px" and the file
 * "solar_system_16px.png".
 */
private val solarSystem16pxLazy: Lazy<DrawableResource> = lazy { createSolarSystem16px() }
public val ResourceHolder.solarSystem16px: DrawableResource get() = solarSystem16pxLazy.value
private fun createSolarSystem16px(): DrawableResource = DrawableResource("drawable:solar_system_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/solar_system_16px.png",
        -1L,
        -1L,
    )))

private val spaceshipCommand16pxLazy: Lazy<DrawableResource> = lazy { createSpaceshipCommand16px() }
public val ResourceHolder.spaceshipCommand16px: DrawableResource get() = spaceshipCommand16pxLazy.value
private fun createSpaceshipCommand16px(): DrawableResource = DrawableResource("drawable:spaceship_command_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/spaceship_command_16px.png",
        -1L,
        -1L,
    )))

/**
 * If a factory threw, a Kotlin lazy would store no value and rethrow. The next read of spinner16px
 * would then run createSpinner16px again instead of returning a cached result.
 */
private val spinner16pxLazy: Lazy<DrawableResource> = lazy { createSpinner16px() }
public val ResourceHolder.spinner16px: DrawableResource get() = spinner16pxLazy.value
private fun createSpinner16px(): DrawableResource = DrawableResource("drawable:spinner_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/spinner_16px.png",
        -1L,
        -1L,
    )))

/**
 * splash has no size suffix. Its id and file name are the same single word: "drawable:splash" and
 * "splash.png".
 */
private val splashLazy: Lazy<DrawableResource> = lazy { createSplash() }
public val ResourceHolder.splash: DrawableResource get() = splashLazy.value
private fun createSplash(): DrawableResource = DrawableResource("drawable:splash", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/splash.png",
        -1L,
        -1L,
    )))

/**
 * The plain SSO entry and the dark one below are separate lazies. Using only one of them never
 * builds the other.
 */
private val ssoLazy: Lazy<DrawableResource> = lazy { createSso() }
public val ResourceHolder.sso: DrawableResource get() = ssoLazy.value
private fun createSso(): DrawableResource = DrawableResource("drawable:sso", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/sso.png",
        -1L,
        -1L,
    )))

private val ssoDarkLazy: Lazy<DrawableResource> = lazy { createSsoDark() }
public val ResourceHolder.ssoDark: DrawableResource get() = ssoDarkLazy.value
/**
 * The id keeps the underscore ("drawable:sso_dark") while the path uses a hyphen ("sso-dark.png").
 * The id is what the registerDrawables key must equal, and the path must name the file exactly as
 * it sits in the drawable folder. Neither can be aligned with the other without also renaming the
 * file.
 */
private fun createSsoDark(): DrawableResource = DrawableResource("drawable:sso_dark", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/sso-dark.png",
        -1L,
        -1L,
    )))

/**
 * The status entries (ok, orange warning, red warning) are distinct resources. Code that switches
 * between them picks a getter or key, and each getter builds its resource only on first use.
 */
private val statusOkLazy: Lazy<DrawableResource> = lazy { createStatusOk() }
public val ResourceHolder.statusOk: DrawableResource get() = statusOkLazy.value
private fun createStatusOk(): DrawableResource = DrawableResource("drawable:status_ok", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/status_ok.png",
        -1L,
        -1L,
    )))

private val statusWarningOrangeLazy: Lazy<DrawableResource> = lazy { createStatusWarningOrange() }
public val ResourceHolder.statusWarningOrange: DrawableResource get() = statusWarningOrangeLazy.value
private fun createStatusWarningOrange(): DrawableResource = DrawableResource("drawable:status_warning_orange", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/status_warning_orange.png",
        -1L,
        -1L,
    )))

private val statusWarningRedLazy: Lazy<DrawableResource> = lazy { createStatusWarningRed() }
public val ResourceHolder.statusWarningRed: DrawableResource get() = statusWarningRedLazy.value
private fun createStatusWarningRed(): DrawableResource = DrawableResource("drawable:status_warning_red", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/status_warning_red.png",
        -1L,
        -1L,
    )))

/**
 * The getter strategicindexW capitalizes only the final letter, while the id and path keep the
 * lower-case "strategicindex_w" form.
 */
private val strategicindexWLazy: Lazy<DrawableResource> = lazy { createStrategicindexW() }
public val ResourceHolder.strategicindexW: DrawableResource get() = strategicindexWLazy.value
private fun createStrategicindexW(): DrawableResource = DrawableResource("drawable:strategicindex_w", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/strategicindex_w.png",
        -1L,
        -1L,
    )))

private val stripesTileLazy: Lazy<DrawableResource> = lazy { createStripesTile() }
public val ResourceHolder.stripesTile: DrawableResource get() = stripesTileLazy.value
private fun createStripesTile(): DrawableResource = DrawableResource("drawable:stripes_tile", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/stripes_tile.png",
        -1L,
        -1L,
    )))

/**
 * The two superionic ice sizes are two complete resources with different paths. Nothing here picks
 * a size automatically, because each item set holds a single ResourceItem with no qualifiers.
 */
private val superionicIce16pxLazy: Lazy<DrawableResource> = lazy { createSuperionicIce16px() }
public val ResourceHolder.superionicIce16px: DrawableResource get() = superionicIce16pxLazy.value
private fun createSuperionicIce16px(): DrawableResource = DrawableResource("drawable:superionic_ice_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/superionic_ice_16px.png",
        -1L,
        -1L,
    )))

private val superionicIce32pxLazy: Lazy<DrawableResource> = lazy { createSuperionicIce32px() }
public val ResourceHolder.superionicIce32px: DrawableResource get() = superionicIce32pxLazy.value
private fun createSuperionicIce32px(): DrawableResource = DrawableResource("drawable:superionic_ice_32px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/superionic_ice_32px.png",
        -1L,
        -1L,
    )))

private val sword16pxLazy: Lazy<DrawableResource> = lazy { createSword16px() }
public val ResourceHolder.sword16px: DrawableResource get() = sword16pxLazy.value
private fun createSword16px(): DrawableResource = DrawableResource("drawable:sword_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/sword_16px.png",
        -1L,
        -1L,
    )))

private val tableSortAscendingLazy: Lazy<DrawableResource> = lazy { createTableSortAscending() }
public val ResourceHolder.tableSortAscending: DrawableResource get() = tableSortAscendingLazy.value
private fun createTableSortAscending(): DrawableResource = DrawableResource("drawable:table_sort_ascending", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/table_sort_ascending.png",
        -1L,
        -1L,
    )))

private val tableSortDescendingLazy: Lazy<DrawableResource> = lazy { createTableSortDescending() }
public val ResourceHolder.tableSortDescending: DrawableResource get() = tableSortDescendingLazy.value
private fun createTableSortDescending(): DrawableResource = DrawableResource("drawable:table_sort_descending", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/table_sort_descending.png",
        -1L,
        -1L,
    )))

/**
 * The toggle pair matches the "toggle_off_18" and "toggle_on_18" keys. The size 18 appears bare,
 * without "px", in the field, getter, id and path alike.
 */
private val toggleOff18Lazy: Lazy<DrawableResource> = lazy { createToggleOff18() }
public val ResourceHolder.toggleOff18: DrawableResource get() = toggleOff18Lazy.value
private fun createToggleOff18(): DrawableResource = DrawableResource("drawable:toggle_off_18", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/toggle_off_18.png",
        -1L,
        -1L,
    )))

private val toggleOn18Lazy: Lazy<DrawableResource> = lazy { createToggleOn18() }
public val ResourceHolder.toggleOn18: DrawableResource get() = toggleOn18Lazy.value
private fun createToggleOn18(): DrawableResource = DrawableResource("drawable:toggle_on_18", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/toggle_on_18.png",
        -1L,
        -1L,
    )))

private val tooltipPointerLazy: Lazy<DrawableResource> = lazy { createTooltipPointer() }
public val ResourceHolder.tooltipPointer: DrawableResource get() = tooltipPointerLazy.value
private fun createTooltipPointer(): DrawableResource = DrawableResource("drawable:tooltip_pointer", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/tooltip_pointer.png",
        -1L,
        -1L,
    )))

private val trayTray128Lazy: Lazy<DrawableResource> = lazy { createTrayTray128() }
public val ResourceHolder.trayTray128: DrawableResource get() = trayTray128Lazy.value
/**
 * The path "tray_tray-128.png" has a hyphen before the size, while the id "drawable:tray_tray_128"
 * and the getter trayTray128 do not. Renaming the file means changing only this path string;
 * renaming the key means changing this id and the map line together.
 */
private fun createTrayTray128(): DrawableResource = DrawableResource("drawable:tray_tray_128", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/tray_tray-128.png",
        -1L,
        -1L,
    )))

private val trayTray16Lazy: Lazy<DrawableResource> = lazy { createTrayTray16() }
public val ResourceHolder.trayTray16: DrawableResource get() = trayTray16Lazy.value
/**
 * The same hyphen pattern applies here: id "drawable:tray_tray_16" against file
 * "tray_tray-16.png".
 */
private fun createTrayTray16(): DrawableResource = DrawableResource("drawable:tray_tray_16", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/tray_tray-16.png",
        -1L,
        -1L,
    )))

private val trayTrayDark128Lazy: Lazy<DrawableResource> = lazy { createTrayTrayDark128() }
public val ResourceHolder.trayTrayDark128: DrawableResource get() = trayTrayDark128Lazy.value
/**
 * The dark tray file name has hyphens in two places ("tray_tray-dark-128.png") where its id has
 * underscores. Copying this block for another size means editing both spellings separately.
 */
private fun createTrayTrayDark128(): DrawableResource = DrawableResource("drawable:tray_tray_dark_128", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/tray_tray-dark-128.png",
        -1L,
        -1L,
    )))

/**
 * triglavian16 omits "px", while the two logo entries below include it. The getters keep whichever
 * form the key uses, so triglavian16 and triglavianLogo16px are different resources, not aliases.
 */
private val triglavian16Lazy: Lazy<DrawableResource> = lazy { createTriglavian16() }
public val ResourceHolder.triglavian16: DrawableResource get() = triglavian16Lazy.value
private fun createTriglavian16(): DrawableResource = DrawableResource("drawable:triglavian_16", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/triglavian_16.png",
        -1L,
        -1L,
    )))

private val triglavianLogo16pxLazy: Lazy<DrawableResource> = lazy { createTriglavianLogo16px() }
public val ResourceHolder.triglavianLogo16px: DrawableResource get() = triglavianLogo16pxLazy.value
private fun createTriglavianLogo16px(): DrawableResource = DrawableResource("drawable:triglavian_logo_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/triglavian_logo_16px.png",
        -1L,
        -1L,
    )))

private val triglavianLogo32pxLazy: Lazy<DrawableResource> = lazy { createTriglavianLogo32px() }
public val ResourceHolder.triglavianLogo32px: DrawableResource get() = triglavianLogo32pxLazy.value
private fun createTriglavianLogo32px(): DrawableResource = DrawableResource("drawable:triglavian_logo_32px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/triglavian_logo_32px.png",
        -1L,
        -1L,
    )))

/**
 * The four upwell blocks differ only in the two middle words of each name. When editing one, check
 * that its field, getter, factory, id and path all carry the same pair.
 */
private val upwellReinforcedArmorLazy: Lazy<DrawableResource> = lazy { createUpwellReinforcedArmor() }
public val ResourceHolder.upwellReinforcedArmor: DrawableResource get() = upwellReinforcedArmorLazy.value
private fun createUpwellReinforcedArmor(): DrawableResource = DrawableResource("drawable:upwell_reinforced_armor", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/upwell_reinforced_armor.png",
        -1L,
        -1L,
    )))

private val upwellReinforcedHullLazy: Lazy<DrawableResource> = lazy { createUpwellReinforcedHull() }
public val ResourceHolder.upwellReinforcedHull: DrawableResource get() = upwellReinforcedHullLazy.value
private fun createUpwellReinforcedHull(): DrawableResource = DrawableResource("drawable:upwell_reinforced_hull", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/upwell_reinforced_hull.png",
        -1L,
        -1L,
    )))

private val upwellVulnerableArmorLazy: Lazy<DrawableResource> = lazy { createUpwellVulnerableArmor() }
public val ResourceHolder.upwellVulnerableArmor: DrawableResource get() = upwellVulnerableArmorLazy.value
private fun createUpwellVulnerableArmor(): DrawableResource = DrawableResource("drawable:upwell_vulnerable_armor", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/upwell_vulnerable_armor.png",
        -1L,
        -1L,
    )))

private val upwellVulnerableHullLazy: Lazy<DrawableResource> = lazy { createUpwellVulnerableHull() }
public val ResourceHolder.upwellVulnerableHull: DrawableResource get() = upwellVulnerableHullLazy.value
private fun createUpwellVulnerableHull(): DrawableResource = DrawableResource("drawable:upwell_vulnerable_hull", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/upwell_vulnerable_hull.png",
        -1L,
        -1L,
    )))

/**
 * warning, warningTriangle below and windowWarning much later each build their own resource from a
 * different PNG. None of them shares a lazy with another.
 */
private val warningLazy: Lazy<DrawableResource> = lazy { createWarning() }
public val ResourceHolder.warning: DrawableResource get() = warningLazy.value
private fun createWarning(): DrawableResource = DrawableResource("drawable:warning", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/warning.png",
        -1L,
        -1L,
    )))

/**
 * The getter and factory are camel-cased as warningTriangle and createWarningTriangle, while the
 * id and file stay "warningtriangle" as one word. The id is what the registerDrawables key must
 * equal.
 */
private val warningTriangleLazy: Lazy<DrawableResource> = lazy { createWarningTriangle() }
public val ResourceHolder.warningTriangle: DrawableResource get() = warningTriangleLazy.value
private fun createWarningTriangle(): DrawableResource = DrawableResource("drawable:warningtriangle", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/warningtriangle.png",
        -1L,
        -1L,
    )))

/**
 * The window-prefixed blocks start here with the same field, getter and factory layout. The
 * "window_" prefix is part of both id and file name, as in "drawable:window_achievements" and
 * "window_achievements.png".
 */
private val windowAchievementsLazy: Lazy<DrawableResource> = lazy { createWindowAchievements() }
public val ResourceHolder.windowAchievements: DrawableResource get() = windowAchievementsLazy.value
private fun createWindowAchievements(): DrawableResource = DrawableResource("drawable:window_achievements", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_achievements.png",
        -1L,
        -1L,
    )))

private val windowAgentLazy: Lazy<DrawableResource> = lazy { createWindowAgent() }
public val ResourceHolder.windowAgent: DrawableResource get() = windowAgentLazy.value
private fun createWindowAgent(): DrawableResource = DrawableResource("drawable:window_agent", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_agent.png",
        -1L,
        -1L,
    )))

private val windowAssetsLazy: Lazy<DrawableResource> = lazy { createWindowAssets() }
public val ResourceHolder.windowAssets: DrawableResource get() = windowAssetsLazy.value
private fun createWindowAssets(): DrawableResource = DrawableResource("drawable:window_assets", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_assets.png",
        -1L,
        -1L,
    )))

private val windowBackgroundDotsLazy: Lazy<DrawableResource> = lazy { createWindowBackgroundDots() }
public val ResourceHolder.windowBackgroundDots: DrawableResource get() = windowBackgroundDotsLazy.value
private fun createWindowBackgroundDots(): DrawableResource = DrawableResource("drawable:window_background_dots", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_background_dots.png",
        -1L,
        -1L,
    )))

/**
 * The light dots image is a second resource with its own path, not a qualifier on the plain dots
 * resource, since every ResourceItem in this file is created with an empty qualifier set.
 */
private val windowBackgroundDotsLightLazy: Lazy<DrawableResource> = lazy { createWindowBackgroundDotsLight() }
public val ResourceHolder.windowBackgroundDotsLight: DrawableResource get() = windowBackgroundDotsLightLazy.value
private fun createWindowBackgroundDotsLight(): DrawableResource = DrawableResource("drawable:window_background_dots_light", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_background_dots_light.png",
        -1L,
        -1L,
    )))

private val windowBleedchannelLazy: Lazy<DrawableResource> = lazy { createWindowBleedchannel() }
public val ResourceHolder.windowBleedchannel: DrawableResource get() = windowBleedchannelLazy.value
private fun createWindowBleedchannel(): DrawableResource = DrawableResource("drawable:window_bleedchannel", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_bleedchannel.png",
        -1L,
        -1L,
    )))

private val windowBrowserLazy: Lazy<DrawableResource> = lazy { createWindowBrowser() }
public val ResourceHolder.windowBrowser: DrawableResource get() = windowBrowserLazy.value
private fun createWindowBrowser(): DrawableResource = DrawableResource("drawable:window_browser", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_browser.png",
        -1L,
        -1L,
    )))

private val windowButtonglowLazy: Lazy<DrawableResource> = lazy { createWindowButtonglow() }
public val ResourceHolder.windowButtonglow: DrawableResource get() = windowButtonglowLazy.value
private fun createWindowButtonglow(): DrawableResource = DrawableResource("drawable:window_buttonglow", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_buttonglow.png",
        -1L,
        -1L,
    )))

private val windowCertificatesLazy: Lazy<DrawableResource> = lazy { createWindowCertificates() }
public val ResourceHolder.windowCertificates: DrawableResource get() = windowCertificatesLazy.value
private fun createWindowCertificates(): DrawableResource = DrawableResource("drawable:window_certificates", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_certificates.png",
        -1L,
        -1L,
    )))

/**
 * windowCharacterSettings and windowCharacters below have ids that share the "window_character"
 * prefix. They resolve to different files, so matching ids by prefix would be ambiguous.
 */
private val windowCharacterSettingsLazy: Lazy<DrawableResource> = lazy { createWindowCharacterSettings() }
public val ResourceHolder.windowCharacterSettings: DrawableResource get() = windowCharacterSettingsLazy.value
private fun createWindowCharacterSettings(): DrawableResource = DrawableResource("drawable:window_character_settings", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_character_settings.png",
        -1L,
        -1L,
    )))

private val windowCharactersLazy: Lazy<DrawableResource> = lazy { createWindowCharacters() }
public val ResourceHolder.windowCharacters: DrawableResource get() = windowCharactersLazy.value
private fun createWindowCharacters(): DrawableResource = DrawableResource("drawable:window_characters", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_characters.png",
        -1L,
        -1L,
    )))

private val windowChatchannelsLazy: Lazy<DrawableResource> = lazy { createWindowChatchannels() }
public val ResourceHolder.windowChatchannels: DrawableResource get() = windowChatchannelsLazy.value
private fun createWindowChatchannels(): DrawableResource = DrawableResource("drawable:window_chatchannels", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_chatchannels.png",
        -1L,
        -1L,
    )))

private val windowClipboardLazy: Lazy<DrawableResource> = lazy { createWindowClipboard() }
public val ResourceHolder.windowClipboard: DrawableResource get() = windowClipboardLazy.value
private fun createWindowClipboard(): DrawableResource = DrawableResource("drawable:window_clipboard", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_clipboard.png",
        -1L,
        -1L,
    )))

private val windowConcordLazy: Lazy<DrawableResource> = lazy { createWindowConcord() }
public val ResourceHolder.windowConcord: DrawableResource get() = windowConcordLazy.value
private fun createWindowConcord(): DrawableResource = DrawableResource("drawable:window_concord", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_concord.png",
        -1L,
        -1L,
    )))

private val windowContactsLazy: Lazy<DrawableResource> = lazy { createWindowContacts() }
public val ResourceHolder.windowContacts: DrawableResource get() = windowContactsLazy.value
private fun createWindowContacts(): DrawableResource = DrawableResource("drawable:window_contacts", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_contacts.png",
        -1L,
        -1L,
    )))

private val windowDeleteCharacterLazy: Lazy<DrawableResource> = lazy { createWindowDeleteCharacter() }
public val ResourceHolder.windowDeleteCharacter: DrawableResource get() = windowDeleteCharacterLazy.value
private fun createWindowDeleteCharacter(): DrawableResource = DrawableResource("drawable:window_delete_character", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_delete_character.png",
        -1L,
        -1L,
    )))

private val windowDirectionalScanLazy: Lazy<DrawableResource> = lazy { createWindowDirectionalScan() }
public val ResourceHolder.windowDirectionalScan: DrawableResource get() = windowDirectionalScanLazy.value
private fun createWindowDirectionalScan(): DrawableResource = DrawableResource("drawable:window_directional_scan", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_directional_scan.png",
        -1L,
        -1L,
    )))

private val windowEditcontactLazy: Lazy<DrawableResource> = lazy { createWindowEditcontact() }
public val ResourceHolder.windowEditcontact: DrawableResource get() = windowEditcontactLazy.value
private fun createWindowEditcontact(): DrawableResource = DrawableResource("drawable:window_editcontact", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_editcontact.png",
        -1L,
        -1L,
    )))

private val windowEvemailtagLazy: Lazy<DrawableResource> = lazy { createWindowEvemailtag() }
public val ResourceHolder.windowEvemailtag: DrawableResource get() = windowEvemailtagLazy.value
private fun createWindowEvemailtag(): DrawableResource = DrawableResource("drawable:window_evemailtag", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_evemailtag.png",
        -1L,
        -1L,
    )))

/**
 * "icon" is part of this id and file name ("window_event_icon"), and the getter keeps it as
 * windowEventIcon. A lookup without that word misses.
 */
private val windowEventIconLazy: Lazy<DrawableResource> = lazy { createWindowEventIcon() }
public val ResourceHolder.windowEventIcon: DrawableResource get() = windowEventIconLazy.value
private fun createWindowEventIcon(): DrawableResource = DrawableResource("drawable:window_event_icon", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_event_icon.png",
        -1L,
        -1L,
    )))

private val windowFleetLazy: Lazy<DrawableResource> = lazy { createWindowFleet() }
public val ResourceHolder.windowFleet: DrawableResource get() = windowFleetLazy.value
private fun createWindowFleet(): DrawableResource = DrawableResource("drawable:window_fleet", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_fleet.png",
        -1L,
        -1L,
    )))

private val windowInfoLazy: Lazy<DrawableResource> = lazy { createWindowInfo() }
public val ResourceHolder.windowInfo: DrawableResource get() = windowInfoLazy.value
private fun createWindowInfo(): DrawableResource = DrawableResource("drawable:window_info", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_info.png",
        -1L,
        -1L,
    )))

private val windowJukeboxLazy: Lazy<DrawableResource> = lazy { createWindowJukebox() }
public val ResourceHolder.windowJukebox: DrawableResource get() = windowJukeboxLazy.value
private fun createWindowJukebox(): DrawableResource = DrawableResource("drawable:window_jukebox", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_jukebox.png",
        -1L,
        -1L,
    )))

private val windowKillreportLazy: Lazy<DrawableResource> = lazy { createWindowKillreport() }
public val ResourceHolder.windowKillreport: DrawableResource get() = windowKillreportLazy.value
private fun createWindowKillreport(): DrawableResource = DrawableResource("drawable:window_killreport", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_killreport.png",
        -1L,
        -1L,
    )))

/**
 * The light-background pair is two resources whose ids differ only in "off" and "on". Reading one
 * getter never initializes the other.
 */
private val windowLightBackgroundOff16pxLazy: Lazy<DrawableResource> = lazy { createWindowLightBackgroundOff16px() }
public val ResourceHolder.windowLightBackgroundOff16px: DrawableResource get() = windowLightBackgroundOff16pxLazy.value
private fun createWindowLightBackgroundOff16px(): DrawableResource = DrawableResource("drawable:window_light_background_off_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_light_background_off_16px.png",
        -1L,
        -1L,
    )))

private val windowLightBackgroundOn16pxLazy: Lazy<DrawableResource> = lazy { createWindowLightBackgroundOn16px() }
public val ResourceHolder.windowLightBackgroundOn16px: DrawableResource get() = windowLightBackgroundOn16pxLazy.value
private fun createWindowLightBackgroundOn16px(): DrawableResource = DrawableResource("drawable:window_light_background_on_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_light_background_on_16px.png",
        -1L,
        -1L,
    )))

private val windowLocationsLazy: Lazy<DrawableResource> = lazy { createWindowLocations() }
public val ResourceHolder.windowLocations: DrawableResource get() = windowLocationsLazy.value
private fun createWindowLocations(): DrawableResource = DrawableResource("drawable:window_locations", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_locations.png",
        -1L,
        -1L,
    )))

/**
 * This locked image and windowUnlocked16px near the end of the file are separate lazies, placed
 * far apart by the string order.
 */
private val windowLocked16pxLazy: Lazy<DrawableResource> = lazy { createWindowLocked16px() }
public val ResourceHolder.windowLocked16px: DrawableResource get() = windowLocked16pxLazy.value
private fun createWindowLocked16px(): DrawableResource = DrawableResource("drawable:window_locked_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_locked_16px.png",
        -1L,
        -1L,
    )))

private val windowLogLazy: Lazy<DrawableResource> = lazy { createWindowLog() }
public val ResourceHolder.windowLog: DrawableResource get() = windowLogLazy.value
private fun createWindowLog(): DrawableResource = DrawableResource("drawable:window_log", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_log.png",
        -1L,
        -1L,
    )))

private val windowLoudspeakerIconLazy: Lazy<DrawableResource> = lazy { createWindowLoudspeakerIcon() }
public val ResourceHolder.windowLoudspeakerIcon: DrawableResource get() = windowLoudspeakerIconLazy.value
private fun createWindowLoudspeakerIcon(): DrawableResource = DrawableResource("drawable:window_loudspeaker_icon", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_loudspeaker_icon.png",
        -1L,
        -1L,
    )))

private val windowMapLazy: Lazy<DrawableResource> = lazy { createWindowMap() }
public val ResourceHolder.windowMap: DrawableResource get() = windowMapLazy.value
private fun createWindowMap(): DrawableResource = DrawableResource("drawable:window_map", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_map.png",
        -1L,
        -1L,
    )))

private val windowOpportunitiesLazy: Lazy<DrawableResource> = lazy { createWindowOpportunities() }
public val ResourceHolder.windowOpportunities: DrawableResource get() = windowOpportunitiesLazy.value
private fun createWindowOpportunities(): DrawableResource = DrawableResource("drawable:window_opportunities", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_opportunities.png",
        -1L,
        -1L,
    )))

/**
 * The fullscreen overlay on/off pair keeps "16px" in every name. windowTitlebarFullscreen further
 * down is a third resource with its own file and its own lazy.
 */
private val windowOverlayFullscreenOff16pxLazy: Lazy<DrawableResource> = lazy { createWindowOverlayFullscreenOff16px() }
public val ResourceHolder.windowOverlayFullscreenOff16px: DrawableResource get() = windowOverlayFullscreenOff16pxLazy.value
private fun createWindowOverlayFullscreenOff16px(): DrawableResource = DrawableResource("drawable:window_overlay_fullscreen_off_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_overlay_fullscreen_off_16px.png",
        -1L,
        -1L,
    )))

private val windowOverlayFullscreenOn16pxLazy: Lazy<DrawableResource> = lazy { createWindowOverlayFullscreenOn16px() }
public val ResourceHolder.windowOverlayFullscreenOn16px: DrawableResource get() = windowOverlayFullscreenOn16pxLazy.value
private fun createWindowOverlayFullscreenOn16px(): DrawableResource = DrawableResource("drawable:window_overlay_fullscreen_on_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_overlay_fullscreen_on_16px.png",
        -1L,
        -1L,
    )))

private val windowPlanetsLazy: Lazy<DrawableResource> = lazy { createWindowPlanets() }
public val ResourceHolder.windowPlanets: DrawableResource get() = windowPlanetsLazy.value
private fun createWindowPlanets(): DrawableResource = DrawableResource("drawable:window_planets", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_planets.png",
        -1L,
        -1L,
    )))

private val windowQuestionLazy: Lazy<DrawableResource> = lazy { createWindowQuestion() }
public val ResourceHolder.windowQuestion: DrawableResource get() = windowQuestionLazy.value
private fun createWindowQuestion(): DrawableResource = DrawableResource("drawable:window_question", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_question.png",
        -1L,
        -1L,
    )))

private val windowQuitgameLazy: Lazy<DrawableResource> = lazy { createWindowQuitgame() }
public val ResourceHolder.windowQuitgame: DrawableResource get() = windowQuitgameLazy.value
private fun createWindowQuitgame(): DrawableResource = DrawableResource("drawable:window_quitgame", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_quitgame.png",
        -1L,
        -1L,
    )))

private val windowRedeemLazy: Lazy<DrawableResource> = lazy { createWindowRedeem() }
public val ResourceHolder.windowRedeem: DrawableResource get() = windowRedeemLazy.value
private fun createWindowRedeem(): DrawableResource = DrawableResource("drawable:window_redeem", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_redeem.png",
        -1L,
        -1L,
    )))

/**
 * These are two sizes of the rift image. The 128 block comes before the 64 block because names are
 * ordered as strings, where "1" sorts before "6". Each size is a complete resource of its own.
 */
private val windowRift128Lazy: Lazy<DrawableResource> = lazy { createWindowRift128() }
public val ResourceHolder.windowRift128: DrawableResource get() = windowRift128Lazy.value
private fun createWindowRift128(): DrawableResource = DrawableResource("drawable:window_rift_128", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_rift_128.png",
        -1L,
        -1L,
    )))

private val windowRift64Lazy: Lazy<DrawableResource> = lazy { createWindowRift64() }
public val ResourceHolder.windowRift64: DrawableResource get() = windowRift64Lazy.value
private fun createWindowRift64(): DrawableResource = DrawableResource("drawable:window_rift_64", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_rift_64.png",
        -1L,
        -1L,
    )))

private val windowSatelliteLazy: Lazy<DrawableResource> = lazy { createWindowSatellite() }
public val ResourceHolder.windowSatellite: DrawableResource get() = windowSatelliteLazy.value
private fun createWindowSatellite(): DrawableResource = DrawableResource("drawable:window_satellite", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_satellite.png",
        -1L,
        -1L,
    )))

private val windowSettingsLazy: Lazy<DrawableResource> = lazy { createWindowSettings() }
public val ResourceHolder.windowSettings: DrawableResource get() = windowSettingsLazy.value
private fun createWindowSettings(): DrawableResource = DrawableResource("drawable:window_settings", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_settings.png",
        -1L,
        -1L,
    )))

private val windowSmallfolderLazy: Lazy<DrawableResource> = lazy { createWindowSmallfolder() }
public val ResourceHolder.windowSmallfolder: DrawableResource get() = windowSmallfolderLazy.value
private fun createWindowSmallfolder(): DrawableResource = DrawableResource("drawable:window_smallfolder", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_smallfolder.png",
        -1L,
        -1L,
    )))

private val windowSovereigntyLazy: Lazy<DrawableResource> = lazy { createWindowSovereignty() }
public val ResourceHolder.windowSovereignty: DrawableResource get() = windowSovereigntyLazy.value
private fun createWindowSovereignty(): DrawableResource = DrawableResource("drawable:window_sovereignty", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_sovereignty.png",
        -1L,
        -1L,
    )))

private val windowStopLazy: Lazy<DrawableResource> = lazy { createWindowStop() }
public val ResourceHolder.windowStop: DrawableResource get() = windowStopLazy.value
private fun createWindowStop(): DrawableResource = DrawableResource("drawable:window_stop", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_stop.png",
        -1L,
        -1L,
    )))

private val windowStructuresLazy: Lazy<DrawableResource> = lazy { createWindowStructures() }
public val ResourceHolder.windowStructures: DrawableResource get() = windowStructuresLazy.value
private fun createWindowStructures(): DrawableResource = DrawableResource("drawable:window_structures", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_structures.png",
        -1L,
        -1L,
    )))

/**
 * The titlebar blocks from close through tune are adjacent only because of the sort order. Each
 * getter is independent: the first read of windowTitlebarClose builds just that resource and
 * leaves the other five lazies untouched.
 */
private val windowTitlebarCloseLazy: Lazy<DrawableResource> = lazy { createWindowTitlebarClose() }
public val ResourceHolder.windowTitlebarClose: DrawableResource get() = windowTitlebarCloseLazy.value
private fun createWindowTitlebarClose(): DrawableResource = DrawableResource("drawable:window_titlebar_close", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_titlebar_close.png",
        -1L,
        -1L,
    )))

private val windowTitlebarFloatLazy: Lazy<DrawableResource> = lazy { createWindowTitlebarFloat() }
public val ResourceHolder.windowTitlebarFloat: DrawableResource get() = windowTitlebarFloatLazy.value
private fun createWindowTitlebarFloat(): DrawableResource = DrawableResource("drawable:window_titlebar_float", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_titlebar_float.png",
        -1L,
        -1L,
    )))

private val windowTitlebarFullscreenLazy: Lazy<DrawableResource> = lazy { createWindowTitlebarFullscreen() }
public val ResourceHolder.windowTitlebarFullscreen: DrawableResource get() = windowTitlebarFullscreenLazy.value
private fun createWindowTitlebarFullscreen(): DrawableResource = DrawableResource("drawable:window_titlebar_fullscreen", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_titlebar_fullscreen.png",
        -1L,
        -1L,
    )))

private val windowTitlebarKebabLazy: Lazy<DrawableResource> = lazy { createWindowTitlebarKebab() }
public val ResourceHolder.windowTitlebarKebab: DrawableResource get() = windowTitlebarKebabLazy.value
private fun createWindowTitlebarKebab(): DrawableResource = DrawableResource("drawable:window_titlebar_kebab", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_titlebar_kebab.png",
        -1L,
        -1L,
    )))

private val windowTitlebarMinimizeLazy: Lazy<DrawableResource> = lazy { createWindowTitlebarMinimize() }
public val ResourceHolder.windowTitlebarMinimize: DrawableResource get() = windowTitlebarMinimizeLazy.value
private fun createWindowTitlebarMinimize(): DrawableResource = DrawableResource("drawable:window_titlebar_minimize", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_titlebar_minimize.png",
        -1L,
        -1L,
    )))

private val windowTitlebarTuneLazy: Lazy<DrawableResource> = lazy { createWindowTitlebarTune() }
public val ResourceHolder.windowTitlebarTune: DrawableResource get() = windowTitlebarTuneLazy.value
private fun createWindowTitlebarTune(): DrawableResource = DrawableResource("drawable:window_titlebar_tune", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_titlebar_tune.png",
        -1L,
        -1L,
    )))

/**
 * This unlocked image pairs with windowLocked16px earlier in the file. Both keep "16px" in their
 * id and file name.
 */
private val windowUnlocked16pxLazy: Lazy<DrawableResource> = lazy { createWindowUnlocked16px() }
public val ResourceHolder.windowUnlocked16px: DrawableResource get() = windowUnlocked16pxLazy.value
private fun createWindowUnlocked16px(): DrawableResource = DrawableResource("drawable:window_unlocked_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_unlocked_16px.png",
        -1L,
        -1L,
    )))

private val windowWalletLazy: Lazy<DrawableResource> = lazy { createWindowWallet() }
public val ResourceHolder.windowWallet: DrawableResource get() = windowWalletLazy.value
private fun createWindowWallet(): DrawableResource = DrawableResource("drawable:window_wallet", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_wallet.png",
        -1L,
        -1L,
    )))

private val windowWarningLazy: Lazy<DrawableResource> = lazy { createWindowWarning() }
public val ResourceHolder.windowWarning: DrawableResource get() = windowWarningLazy.value
private fun createWindowWarning(): DrawableResource = DrawableResource("drawable:window_warning", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_warning.png",
        -1L,
        -1L,
    )))

private val windowWarreportLazy: Lazy<DrawableResource> = lazy { createWindowWarreport() }
public val ResourceHolder.windowWarreport: DrawableResource get() = windowWarreportLazy.value
private fun createWindowWarreport(): DrawableResource = DrawableResource("drawable:window_warreport", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/window_warreport.png",
        -1L,
        -1L,
    )))

/**
 * workforce16px and workforce32px differ only by their size digits in every name. When copying a
 * block for a new size, the field, getter, factory, id and path all need the new digits, or the
 * declarations clash and the id points at the wrong file.
 */
private val workforce16pxLazy: Lazy<DrawableResource> = lazy { createWorkforce16px() }
public val ResourceHolder.workforce16px: DrawableResource get() = workforce16pxLazy.value
private fun createWorkforce16px(): DrawableResource = DrawableResource("drawable:workforce_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/workforce_16px.png",
        -1L,
        -1L,
    )))

private val workforce32pxLazy: Lazy<DrawableResource> = lazy { createWorkforce32px() }
public val ResourceHolder.workforce32px: DrawableResource get() = workforce32pxLazy.value
private fun createWorkforce32px(): DrawableResource = DrawableResource("drawable:workforce_32px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/workforce_32px.png",
        -1L,
        -1L,
    )))

/**
 * This is the last block. The final assignment in registerDrawables reads this getter, so once
 * that function returns, this lazy has been built along with every other one above.
 */
private val wormholes16pxLazy: Lazy<DrawableResource> = lazy { createWormholes16px() }
public val ResourceHolder.wormholes16px: DrawableResource get() = wormholes16pxLazy.value
private fun createWormholes16px(): DrawableResource = DrawableResource("drawable:wormholes_16px", setOf(ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/wormholes_16px.png",
        -1L,
        -1L,
    )))
