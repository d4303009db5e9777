/*
 * Describes each packaged drawable as a lazily built DrawableResource, gives each one a getter,
 * and lets registerIcons copy them all into a caller's map under their names. The getters and the
 * map hand out the very same instances, because both read the same lazy. Lazies, getters and map
 * lines form three lists in the same ascending order of id, and they must gain or lose entries
 * together. The file-level opt-in lets this file call the resource constructors that the library
 * marks with InternalResourceApi.
 */
@file:OptIn(InternalResourceApi::class)

package dev.melbevia.rift.icons

import dev.melbevia.rift.generated.resources.Res.ResourceHolder
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each getter returns the value of a file-level lazy, so every call yields the same
 * DrawableResource instance. The first call builds it and later calls only read the cached value.
 * Kotlin's default lazy is synchronized, so concurrent first calls still run the initializer once
 * and all callers see one object.
 */
fun getLayoutPreviewIconLog(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconLog.value

/**
 * Backs the "layout_preview_icon_map" key, and its image is layout_preview_icon_map.png.
 */
fun getLayoutPreviewIconMap(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconMap.value

/**
 * Backs "layout_preview_icon_market", read from layout_preview_icon_market.png.
 */
fun getLayoutPreviewIconMarket(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconMarket.value

/**
 * Backs "layout_preview_icon_moondrill", where "moondrill" is one word in the id, the key and the
 * file.
 */
fun getLayoutPreviewIconMoondrill(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconMoondrill.value

/**
 * Backs "layout_preview_icon_notepad", with the file layout_preview_icon_notepad.png.
 */
fun getLayoutPreviewIconNotepad(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconNotepad.value

/**
 * Backs "layout_preview_icon_overview", with the file layout_preview_icon_overview.png.
 */
fun getLayoutPreviewIconOverview(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconOverview.value

/**
 * Backs "layout_preview_icon_probe_scan", where the name's two words do keep their underscore.
 */
fun getLayoutPreviewIconProbeScan(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconProbeScan.value

/**
 * Backs "layout_preview_icon_selected_object", with an underscore between the two words as the
 * name suggests.
 */
fun getLayoutPreviewIconSelectedObject(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconSelectedObject.value

/**
 * Backs "layout_preview_icon_station", with the file layout_preview_icon_station.png.
 */
fun getLayoutPreviewIconStation(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconStation.value

/**
 * Backs "layout_preview_icon_wallet", the last key of the layout_preview_icon_* group.
 */
fun getLayoutPreviewIconWallet(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewIconWallet.value

/**
 * Backs "layout_preview_ship_ui". It sits outside the icon group, so its key has no "icon" part.
 */
fun getLayoutPreviewShipUi(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewShipUi.value

/**
 * Backs "layout_preview_target_hp", the first of four layout_preview_target_* entries.
 */
fun getLayoutPreviewTargetHp(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewTargetHp.value

/**
 * The id and the registerIcons key spell this as "outercircle", one word. A key built from the
 * function name by adding underscores, "outer_circle", finds nothing in the map.
 */
fun getLayoutPreviewTargetOuterCircle(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewTargetOuterCircle.value

/**
 * The id and key use "spincorners" as one word, not "spin_corners", so they don't follow the
 * function name's word breaks.
 */
fun getLayoutPreviewTargetSpinCorners(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewTargetSpinCorners.value

/**
 * The function name has a single "Target", but the id and key are
 * "layout_preview_target_targetbackground" with the word twice. Searching for
 * "layout_preview_target_background" finds no entry.
 */
fun getLayoutPreviewTargetBackground(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewTargetBackground.value

/**
 * Backs "layout_preview_top_left", which sorts after every layout_preview_target_* key.
 */
fun getLayoutPreviewTopLeft(holder: ResourceHolder): DrawableResource = lazyLayoutPreviewTopLeft.value

/**
 * Backs "list_view_16px". The size is part of the key, and no other size of this image is declared
 * here.
 */
fun getListView16px(holder: ResourceHolder): DrawableResource = lazyListView16px.value

/**
 * The id and key use "loading_bar" with an underscore, while the packaged file is
 * "loading-bar.png" with a hyphen. Only the path inside the lazy has to match the file on disk.
 */
fun getLoadingBar(holder: ResourceHolder): DrawableResource = lazyLoadingBar.value

/**
 * Like the loading bar, the key is "loading_track" but the file is "loading-track.png".
 */
fun getLoadingTrack(holder: ResourceHolder): DrawableResource = lazyLoadingTrack.value

/**
 * The key "loading_track_overlay" maps to the hyphenated file "loading-track-overlay.png".
 */
fun getLoadingTrackOverlay(holder: ResourceHolder): DrawableResource = lazyLoadingTrackOverlay.value

/**
 * Backs "location_16px". It and "locationinfo" are separate keys despite their shared start.
 */
fun getLocation16px(holder: ResourceHolder): DrawableResource = lazyLocation16px.value

/**
 * The id and key are "locationinfo" with no underscore, unlike the two-word function name.
 */
fun getLocationInfo(holder: ResourceHolder): DrawableResource = lazyLocationInfo.value

/**
 * Backs "logout", a key with no prefix or size.
 */
fun getLogout(holder: ResourceHolder): DrawableResource = lazyLogout.value

/**
 * Backs "low_sec_16px", where "low" and "sec" keep their underscore, unlike the joined
 * "lowtohigh".
 */
fun getLowSec16px(holder: ResourceHolder): DrawableResource = lazyLowSec16px.value

/**
 * The id and key are "lowtohigh_12x10": the words run together and the size suffix stays as
 * written, unlike the "_16px" and "_32px" suffixes elsewhere in this file.
 */
fun getLowToHigh12x10(holder: ResourceHolder): DrawableResource = lazyLowToHigh12x10.value

/**
 * Backs "magmatic_gas_16px", read from magmatic_gas_16px.png.
 */
fun getMagmaticGas16px(holder: ResourceHolder): DrawableResource = lazyMagmaticGas16px.value

/**
 * Backs "magmatic_gas_32px". Callers that need the larger image must ask for this key or this
 * getter.
 */
fun getMagmaticGas32px(holder: ResourceHolder): DrawableResource = lazyMagmaticGas32px.value

/**
 * Backs "map_constellation", one of the plain map_* keys along with map_fit_view_32px, map_region,
 * map_system and map_universe.
 */
fun getMapConstellation(holder: ResourceHolder): DrawableResource = lazyMapConstellation.value

/**
 * Backs "map_fit_view_32px", with the size suffix kept in the key.
 */
fun getMapFitView32px(holder: ResourceHolder): DrawableResource = lazyMapFitView32px.value

/**
 * Backs "map_marker_combat_skull", the first map_marker_* entry. The markers then run by category:
 * combat, mining, note, other, pilot, place, resources, shape and structure.
 */
fun getMapMarkerCombatSkull(holder: ResourceHolder): DrawableResource = lazyMapMarkerCombatSkull.value

/**
 * Backs "map_marker_combat_sword", the singular. The next getter is the plural and returns a
 * different image.
 */
fun getMapMarkerCombatSword(holder: ResourceHolder): DrawableResource = lazyMapMarkerCombatSword.value

/**
 * Backs "map_marker_combat_swords". Dropping the final "s" from the key returns the single-sword
 * image instead.
 */
fun getMapMarkerCombatSwords(holder: ResourceHolder): DrawableResource = lazyMapMarkerCombatSwords.value

/**
 * Backs "map_marker_combat_target", the last combat marker.
 */
fun getMapMarkerCombatTarget(holder: ResourceHolder): DrawableResource = lazyMapMarkerCombatTarget.value

/**
 * Backs "map_marker_mining_diamond", a different resource from "map_marker_shape_diamond".
 */
fun getMapMarkerMiningDiamond(holder: ResourceHolder): DrawableResource = lazyMapMarkerMiningDiamond.value

/**
 * Backs "map_marker_mining_ice", with the file map_marker_mining_ice.png.
 */
fun getMapMarkerMiningIce(holder: ResourceHolder): DrawableResource = lazyMapMarkerMiningIce.value

/**
 * Backs "map_marker_mining_ore", the last mining marker.
 */
fun getMapMarkerMiningOre(holder: ResourceHolder): DrawableResource = lazyMapMarkerMiningOre.value

/**
 * Backs "map_marker_note_check", the first of five note markers.
 */
fun getMapMarkerNoteCheck(holder: ResourceHolder): DrawableResource = lazyMapMarkerNoteCheck.value

/**
 * Backs "map_marker_note_info", a key unrelated to "locationinfo".
 */
fun getMapMarkerNoteInfo(holder: ResourceHolder): DrawableResource = lazyMapMarkerNoteInfo.value

/**
 * Backs "map_marker_note_plus", with the file map_marker_note_plus.png.
 */
fun getMapMarkerNotePlus(holder: ResourceHolder): DrawableResource = lazyMapMarkerNotePlus.value

/**
 * Backs "map_marker_note_question", with the file map_marker_note_question.png.
 */
fun getMapMarkerNoteQuestion(holder: ResourceHolder): DrawableResource = lazyMapMarkerNoteQuestion.value

/**
 * Backs "map_marker_note_warning", the last note marker.
 */
fun getMapMarkerNoteWarning(holder: ResourceHolder): DrawableResource = lazyMapMarkerNoteWarning.value

/**
 * Backs "map_marker_other_agent", the first of seven "other" markers.
 */
fun getMapMarkerOtherAgent(holder: ResourceHolder): DrawableResource = lazyMapMarkerOtherAgent.value

/**
 * Backs "map_marker_other_chain", with the file map_marker_other_chain.png.
 */
fun getMapMarkerOtherChain(holder: ResourceHolder): DrawableResource = lazyMapMarkerOtherChain.value

/**
 * Backs "map_marker_other_cog", with the file map_marker_other_cog.png.
 */
fun getMapMarkerOtherCog(holder: ResourceHolder): DrawableResource = lazyMapMarkerOtherCog.value

/**
 * Backs "map_marker_other_padlock_locked". Its pair is the unlocked key that follows, which has
 * its own image.
 */
fun getMapMarkerOtherPadlockLocked(holder: ResourceHolder): DrawableResource = lazyMapMarkerOtherPadlockLocked.value

/**
 * Backs "map_marker_other_padlock_unlocked", a separate file from the locked padlock.
 */
fun getMapMarkerOtherPadlockUnlocked(holder: ResourceHolder): DrawableResource = lazyMapMarkerOtherPadlockUnlocked.value

/**
 * Backs "map_marker_other_power", with the file map_marker_other_power.png.
 */
fun getMapMarkerOtherPower(holder: ResourceHolder): DrawableResource = lazyMapMarkerOtherPower.value

/**
 * Backs "map_marker_other_refresh", the last "other" marker.
 */
fun getMapMarkerOtherRefresh(holder: ResourceHolder): DrawableResource = lazyMapMarkerOtherRefresh.value

/**
 * Backs "map_marker_pilot_fleet", the first of four pilot markers.
 */
fun getMapMarkerPilotFleet(holder: ResourceHolder): DrawableResource = lazyMapMarkerPilotFleet.value

/**
 * Backs "map_marker_pilot_people". It and "map_marker_pilot_person" differ only in their last word
 * and are separate images.
 */
fun getMapMarkerPilotPeople(holder: ResourceHolder): DrawableResource = lazyMapMarkerPilotPeople.value

/**
 * Backs "map_marker_pilot_person", with the file map_marker_pilot_person.png.
 */
fun getMapMarkerPilotPerson(holder: ResourceHolder): DrawableResource = lazyMapMarkerPilotPerson.value

/**
 * Backs "map_marker_pilot_pod", the last pilot marker.
 */
fun getMapMarkerPilotPod(holder: ResourceHolder): DrawableResource = lazyMapMarkerPilotPod.value

/**
 * Backs "map_marker_place_bookmark", the first of five place markers.
 */
fun getMapMarkerPlaceBookmark(holder: ResourceHolder): DrawableResource = lazyMapMarkerPlaceBookmark.value

/**
 * Backs "map_marker_place_flag", with the file map_marker_place_flag.png.
 */
fun getMapMarkerPlaceFlag(holder: ResourceHolder): DrawableResource = lazyMapMarkerPlaceFlag.value

/**
 * Backs "map_marker_place_home", with the file map_marker_place_home.png.
 */
fun getMapMarkerPlaceHome(holder: ResourceHolder): DrawableResource = lazyMapMarkerPlaceHome.value

/**
 * Backs "map_marker_place_pin", a key unrelated to "menu_pinned" and "menu_unpin".
 */
fun getMapMarkerPlacePin(holder: ResourceHolder): DrawableResource = lazyMapMarkerPlacePin.value

/**
 * Backs "map_marker_place_sovereignity", spelled in the key exactly as in this getter's name.
 */
fun getMapMarkerPlaceSovereignity(holder: ResourceHolder): DrawableResource = lazyMapMarkerPlaceSovereignity.value

/**
 * Backs "map_marker_resources_export", the first of five resources markers. "resources" keeps its
 * plural in each of their keys.
 */
fun getMapMarkerResourcesExport(holder: ResourceHolder): DrawableResource = lazyMapMarkerResourcesExport.value

/**
 * Backs "map_marker_resources_import", with the file map_marker_resources_import.png.
 */
fun getMapMarkerResourcesImport(holder: ResourceHolder): DrawableResource = lazyMapMarkerResourcesImport.value

/**
 * Backs "map_marker_resources_isk", with the file map_marker_resources_isk.png.
 */
fun getMapMarkerResourcesIsk(holder: ResourceHolder): DrawableResource = lazyMapMarkerResourcesIsk.value

/**
 * Backs "map_marker_resources_market", a different key and image from
 * "layout_preview_icon_market".
 */
fun getMapMarkerResourcesMarket(holder: ResourceHolder): DrawableResource = lazyMapMarkerResourcesMarket.value

/**
 * Backs "map_marker_resources_storage", the last resources marker.
 */
fun getMapMarkerResourcesStorage(holder: ResourceHolder): DrawableResource = lazyMapMarkerResourcesStorage.value

/**
 * Backs "map_marker_shape_circle", the first of seven shape markers.
 */
fun getMapMarkerShapeCircle(holder: ResourceHolder): DrawableResource = lazyMapMarkerShapeCircle.value

/**
 * Backs "map_marker_shape_diamond". The mining diamond is a separate key.
 */
fun getMapMarkerShapeDiamond(holder: ResourceHolder): DrawableResource = lazyMapMarkerShapeDiamond.value

/**
 * Backs "map_marker_shape_heart", with the file map_marker_shape_heart.png.
 */
fun getMapMarkerShapeHeart(holder: ResourceHolder): DrawableResource = lazyMapMarkerShapeHeart.value

/**
 * Backs "map_marker_shape_ring", a different image from the circle.
 */
fun getMapMarkerShapeRing(holder: ResourceHolder): DrawableResource = lazyMapMarkerShapeRing.value

/**
 * Backs "map_marker_shape_square", with the file map_marker_shape_square.png.
 */
fun getMapMarkerShapeSquare(holder: ResourceHolder): DrawableResource = lazyMapMarkerShapeSquare.value

/**
 * Backs "map_marker_shape_star", with the file map_marker_shape_star.png.
 */
fun getMapMarkerShapeStar(holder: ResourceHolder): DrawableResource = lazyMapMarkerShapeStar.value

/**
 * Backs "map_marker_shape_triangle", the last shape marker.
 */
fun getMapMarkerShapeTriangle(holder: ResourceHolder): DrawableResource = lazyMapMarkerShapeTriangle.value

/**
 * Backs "map_marker_structure_citadel", the first of six structure markers.
 */
fun getMapMarkerStructureCitadel(holder: ResourceHolder): DrawableResource = lazyMapMarkerStructureCitadel.value

/**
 * Backs "map_marker_structure_factory", with the file map_marker_structure_factory.png.
 */
fun getMapMarkerStructureFactory(holder: ResourceHolder): DrawableResource = lazyMapMarkerStructureFactory.value

/**
 * Backs "map_marker_structure_fort", with the file map_marker_structure_fort.png.
 */
fun getMapMarkerStructureFort(holder: ResourceHolder): DrawableResource = lazyMapMarkerStructureFort.value

/**
 * Backs "map_marker_structure_moon_miner", where "moon_miner" keeps its underscore, unlike the
 * joined "moondrill".
 */
fun getMapMarkerStructureMoonMiner(holder: ResourceHolder): DrawableResource = lazyMapMarkerStructureMoonMiner.value

/**
 * Backs "map_marker_structure_skyhook", with "skyhook" written as one word.
 */
fun getMapMarkerStructureSkyhook(holder: ResourceHolder): DrawableResource = lazyMapMarkerStructureSkyhook.value

/**
 * Backs "map_marker_structure_tower", the last map marker of all.
 */
fun getMapMarkerStructureTower(holder: ResourceHolder): DrawableResource = lazyMapMarkerStructureTower.value

/**
 * Backs "map_region". The last three plain map_* keys sort after every map_marker_* key.
 */
fun getMapRegion(holder: ResourceHolder): DrawableResource = lazyMapRegion.value

/**
 * Backs "map_system", with the file map_system.png.
 */
fun getMapSystem(holder: ResourceHolder): DrawableResource = lazyMapSystem.value

/**
 * Backs "map_universe", with the file map_universe.png.
 */
fun getMapUniverse(holder: ResourceHolder): DrawableResource = lazyMapUniverse.value

/**
 * Backs "mass_32px", the only size of this image declared here.
 */
fun getMass32px(holder: ResourceHolder): DrawableResource = lazyMass32px.value

/**
 * Backs "menu_add", the first of the menu_* entries.
 */
fun getMenuAdd(holder: ResourceHolder): DrawableResource = lazyMenuAdd.value

/**
 * Backs "menu_anoikis", with the file menu_anoikis.png.
 */
fun getMenuAnoikis(holder: ResourceHolder): DrawableResource = lazyMenuAnoikis.value

/**
 * Backs "menu_dotlan", with the file menu_dotlan.png.
 */
fun getMenuDotlan(holder: ResourceHolder): DrawableResource = lazyMenuDotlan.value

/**
 * Backs "menu_evekill", written as one joined word after the prefix.
 */
fun getMenuEvekill(holder: ResourceHolder): DrawableResource = lazyMenuEvekill.value

/**
 * Backs "menu_everef", written as one joined word after the prefix.
 */
fun getMenuEveref(holder: ResourceHolder): DrawableResource = lazyMenuEveref.value

/**
 * Backs "menu_evewho", written as one joined word after the prefix.
 */
fun getMenuEvewho(holder: ResourceHolder): DrawableResource = lazyMenuEvewho.value

/**
 * Backs "menu_excel". "menu_excel_addin" is a separate image.
 */
fun getMenuExcel(holder: ResourceHolder): DrawableResource = lazyMenuExcel.value

/**
 * Backs "menu_excel_addin", with "addin" written as one word.
 */
fun getMenuExcelAddin(holder: ResourceHolder): DrawableResource = lazyMenuExcelAddin.value

/**
 * The id and key are "menu_googlesheets", one word after the prefix.
 */
fun getMenuGoogleSheets(holder: ResourceHolder): DrawableResource = lazyMenuGoogleSheets.value

/**
 * Backs "menu_hide". Its opposite is the separate "menu_unhide" key.
 */
fun getMenuHide(holder: ResourceHolder): DrawableResource = lazyMenuHide.value

/**
 * The id and key are "menu_newedenencyclopedia", one word after the prefix.
 */
fun getMenuNewEdenEncyclopedia(holder: ResourceHolder): DrawableResource = lazyMenuNewEdenEncyclopedia.value

/**
 * Backs "menu_pinned". The matching key further on is "menu_unpin", not "menu_unpinned".
 */
fun getMenuPinned(holder: ResourceHolder): DrawableResource = lazyMenuPinned.value

/**
 * Backs "menu_set_destination", which keeps underscores between all three words, unlike
 * "menu_newedenencyclopedia".
 */
fun getMenuSetDestination(holder: ResourceHolder): DrawableResource = lazyMenuSetDestination.value

/**
 * Backs "menu_unhide", with the file menu_unhide.png.
 */
fun getMenuUnhide(holder: ResourceHolder): DrawableResource = lazyMenuUnhide.value

/**
 * Backs "menu_uniwiki", with the file menu_uniwiki.png.
 */
fun getMenuUniwiki(holder: ResourceHolder): DrawableResource = lazyMenuUniwiki.value

/**
 * Backs "menu_unpin". No "menu_pin" key is declared here.
 */
fun getMenuUnpin(holder: ResourceHolder): DrawableResource = lazyMenuUnpin.value

/**
 * Backs "menu_zkillboard". Res.drawable.menuZkillboard calls this getter, so it returns the same
 * instance as the map entry.
 */
fun getMenuZkillboard(holder: ResourceHolder): DrawableResource = lazyMenuZkillboard.value

/**
 * Backs "mercenary_den_16px", with the file mercenary_den_16px.png.
 */
fun getMercenaryDen16px(holder: ResourceHolder): DrawableResource = lazyMercenaryDen16px.value

/**
 * Backs "mercenary_den_32px", with the file mercenary_den_32px.png.
 */
fun getMercenaryDen32px(holder: ResourceHolder): DrawableResource = lazyMercenaryDen32px.value

/**
 * Backs "mercenary_den_laser_32px", which has no 16px counterpart declared here.
 */
fun getMercenaryDenLaser32px(holder: ResourceHolder): DrawableResource = lazyMercenaryDenLaser32px.value

/**
 * This is the last getter in the file. A getter added here is only reachable by name through
 * registerIcons if a matching line is also added there.
 */
fun getMicrophone(holder: ResourceHolder): DrawableResource = lazyMicrophone.value

// Puts every drawable of this file into the map under its resource name.
fun registerIcons(map: MutableMap<String, DrawableResource>) {
    // Every right-hand side reads a lazy's value, so one call to registerIcons builds every
    // DrawableResource in this file at once. Later calls, from anywhere, reuse those same
    // instances. Each key is the resource id without its "drawable:" prefix, so
    // "drawable:map_region" is stored as "map_region". Assignment replaces any entry already under
    // the same key. The last write wins, so calling this twice is harmless, and it also overwrites
    // a same-named entry put there earlier by other code. The keys in this file are all distinct,
    // so the order of the lines has no effect on the result.
    map["layout_preview_icon_log"] = getLayoutPreviewIconLog(ResourceHolder)
    // If any lazy's initializer throws, the call stops there: entries put earlier stay in the map
    // and later ones are never added.
    map["layout_preview_icon_map"] = getLayoutPreviewIconMap(ResourceHolder)
    map["layout_preview_icon_market"] = getLayoutPreviewIconMarket(ResourceHolder)
    map["layout_preview_icon_moondrill"] = getLayoutPreviewIconMoondrill(ResourceHolder)
    map["layout_preview_icon_notepad"] = getLayoutPreviewIconNotepad(ResourceHolder)
    map["layout_preview_icon_overview"] = getLayoutPreviewIconOverview(ResourceHolder)
    map["layout_preview_icon_probe_scan"] = getLayoutPreviewIconProbeScan(ResourceHolder)
    map["layout_preview_icon_selected_object"] = getLayoutPreviewIconSelectedObject(ResourceHolder)
    map["layout_preview_icon_station"] = getLayoutPreviewIconStation(ResourceHolder)
    map["layout_preview_icon_wallet"] = getLayoutPreviewIconWallet(ResourceHolder)
    // This key and the five after it have no "icon" part, following their ids.
    map["layout_preview_ship_ui"] = getLayoutPreviewShipUi(ResourceHolder)
    map["layout_preview_target_hp"] = getLayoutPreviewTargetHp(ResourceHolder)
    map["layout_preview_target_outercircle"] = getLayoutPreviewTargetOuterCircle(ResourceHolder)
    map["layout_preview_target_spincorners"] = getLayoutPreviewTargetSpinCorners(ResourceHolder)
    // The key repeats "target", matching the id in lazyLayoutPreviewTargetBackground rather than
    // the getter's name.
    map["layout_preview_target_targetbackground"] = getLayoutPreviewTargetBackground(ResourceHolder)
    map["layout_preview_top_left"] = getLayoutPreviewTopLeft(ResourceHolder)
    // This is the first key outside the layout_preview_* prefix.
    map["list_view_16px"] = getListView16px(ResourceHolder)
    // The key uses underscores even though the file on disk is "loading-bar.png". Lookups go by
    // key, and the file name is only used inside the lazy.
    map["loading_bar"] = getLoadingBar(ResourceHolder)
    // The key is "loading_track" and the file is "loading-track.png".
    map["loading_track"] = getLoadingTrack(ResourceHolder)
    // The key is "loading_track_overlay" and the file is "loading-track-overlay.png".
    map["loading_track_overlay"] = getLoadingTrackOverlay(ResourceHolder)
    // "location_16px" comes before "locationinfo" because "_" sorts before "i".
    map["location_16px"] = getLocation16px(ResourceHolder)
    // The key "locationinfo" has no underscore, so "location_info" misses.
    map["locationinfo"] = getLocationInfo(ResourceHolder)
    map["logout"] = getLogout(ResourceHolder)
    // This key keeps "low" and "sec" apart, while the next key joins "lowtohigh".
    map["low_sec_16px"] = getLowSec16px(ResourceHolder)
    // The key "lowtohigh_12x10" keeps the words joined and the size suffix as it stands.
    map["lowtohigh_12x10"] = getLowToHigh12x10(ResourceHolder)
    // The two magmatic gas sizes go in under two keys, and nothing here links one to the other.
    map["magmatic_gas_16px"] = getMagmaticGas16px(ResourceHolder)
    map["magmatic_gas_32px"] = getMagmaticGas32px(ResourceHolder)
    map["map_constellation"] = getMapConstellation(ResourceHolder)
    map["map_fit_view_32px"] = getMapFitView32px(ResourceHolder)
    // The map_marker_* block starts here and runs to map_marker_structure_tower, grouped by
    // category.
    map["map_marker_combat_skull"] = getMapMarkerCombatSkull(ResourceHolder)
    map["map_marker_combat_sword"] = getMapMarkerCombatSword(ResourceHolder)
    // This plural key is separate from the singular one above, and both are stored.
    map["map_marker_combat_swords"] = getMapMarkerCombatSwords(ResourceHolder)
    map["map_marker_combat_target"] = getMapMarkerCombatTarget(ResourceHolder)
    map["map_marker_mining_diamond"] = getMapMarkerMiningDiamond(ResourceHolder)
    map["map_marker_mining_ice"] = getMapMarkerMiningIce(ResourceHolder)
    map["map_marker_mining_ore"] = getMapMarkerMiningOre(ResourceHolder)
    map["map_marker_note_check"] = getMapMarkerNoteCheck(ResourceHolder)
    map["map_marker_note_info"] = getMapMarkerNoteInfo(ResourceHolder)
    map["map_marker_note_plus"] = getMapMarkerNotePlus(ResourceHolder)
    map["map_marker_note_question"] = getMapMarkerNoteQuestion(ResourceHolder)
    map["map_marker_note_warning"] = getMapMarkerNoteWarning(ResourceHolder)
    map["map_marker_other_agent"] = getMapMarkerOtherAgent(ResourceHolder)
    map["map_marker_other_chain"] = getMapMarkerOtherChain(ResourceHolder)
    map["map_marker_other_cog"] = getMapMarkerOtherCog(ResourceHolder)
    // The locked and unlocked padlocks are stored under separate keys.
    map["map_marker_other_padlock_locked"] = getMapMarkerOtherPadlockLocked(ResourceHolder)
    map["map_marker_other_padlock_unlocked"] = getMapMarkerOtherPadlockUnlocked(ResourceHolder)
    map["map_marker_other_power"] = getMapMarkerOtherPower(ResourceHolder)
    map["map_marker_other_refresh"] = getMapMarkerOtherRefresh(ResourceHolder)
    map["map_marker_pilot_fleet"] = getMapMarkerPilotFleet(ResourceHolder)
    map["map_marker_pilot_people"] = getMapMarkerPilotPeople(ResourceHolder)
    map["map_marker_pilot_person"] = getMapMarkerPilotPerson(ResourceHolder)
    map["map_marker_pilot_pod"] = getMapMarkerPilotPod(ResourceHolder)
    map["map_marker_place_bookmark"] = getMapMarkerPlaceBookmark(ResourceHolder)
    map["map_marker_place_flag"] = getMapMarkerPlaceFlag(ResourceHolder)
    map["map_marker_place_home"] = getMapMarkerPlaceHome(ResourceHolder)
    map["map_marker_place_pin"] = getMapMarkerPlacePin(ResourceHolder)
    // The key has the same spelling as the id and the file, so a lookup with any other spelling
    // misses.
    map["map_marker_place_sovereignity"] = getMapMarkerPlaceSovereignity(ResourceHolder)
    map["map_marker_resources_export"] = getMapMarkerResourcesExport(ResourceHolder)
    map["map_marker_resources_import"] = getMapMarkerResourcesImport(ResourceHolder)
    map["map_marker_resources_isk"] = getMapMarkerResourcesIsk(ResourceHolder)
    map["map_marker_resources_market"] = getMapMarkerResourcesMarket(ResourceHolder)
    map["map_marker_resources_storage"] = getMapMarkerResourcesStorage(ResourceHolder)
    map["map_marker_shape_circle"] = getMapMarkerShapeCircle(ResourceHolder)
    map["map_marker_shape_diamond"] = getMapMarkerShapeDiamond(ResourceHolder)
    map["map_marker_shape_heart"] = getMapMarkerShapeHeart(ResourceHolder)
    map["map_marker_shape_ring"] = getMapMarkerShapeRing(ResourceHolder)
    map["map_marker_shape_square"] = getMapMarkerShapeSquare(ResourceHolder)
    map["map_marker_shape_star"] = getMapMarkerShapeStar(ResourceHolder)
    map["map_marker_shape_triangle"] = getMapMarkerShapeTriangle(ResourceHolder)
    map["map_marker_structure_citadel"] = getMapMarkerStructureCitadel(ResourceHolder)
    map["map_marker_structure_factory"] = getMapMarkerStructureFactory(ResourceHolder)
    map["map_marker_structure_fort"] = getMapMarkerStructureFort(ResourceHolder)
    // "moon_miner" keeps its underscore in the key.
    map["map_marker_structure_moon_miner"] = getMapMarkerStructureMoonMiner(ResourceHolder)
    map["map_marker_structure_skyhook"] = getMapMarkerStructureSkyhook(ResourceHolder)
    map["map_marker_structure_tower"] = getMapMarkerStructureTower(ResourceHolder)
    // The plain map_region, map_system and map_universe keys follow the whole marker block.
    map["map_region"] = getMapRegion(ResourceHolder)
    map["map_system"] = getMapSystem(ResourceHolder)
    map["map_universe"] = getMapUniverse(ResourceHolder)
    map["mass_32px"] = getMass32px(ResourceHolder)
    // The menu_* block starts here and runs to menu_zkillboard.
    map["menu_add"] = getMenuAdd(ResourceHolder)
    map["menu_anoikis"] = getMenuAnoikis(ResourceHolder)
    map["menu_dotlan"] = getMenuDotlan(ResourceHolder)
    map["menu_evekill"] = getMenuEvekill(ResourceHolder)
    map["menu_everef"] = getMenuEveref(ResourceHolder)
    map["menu_evewho"] = getMenuEvewho(ResourceHolder)
    map["menu_excel"] = getMenuExcel(ResourceHolder)
    map["menu_excel_addin"] = getMenuExcelAddin(ResourceHolder)
    // The key "menu_googlesheets" has no underscore between the two words.
    map["menu_googlesheets"] = getMenuGoogleSheets(ResourceHolder)
    map["menu_hide"] = getMenuHide(ResourceHolder)
    // The key "menu_newedenencyclopedia" joins all three words.
    map["menu_newedenencyclopedia"] = getMenuNewEdenEncyclopedia(ResourceHolder)
    // "menu_pinned" and "menu_unpin" are the only pin keys, and "menu_pin" is never stored.
    map["menu_pinned"] = getMenuPinned(ResourceHolder)
    // This key has three underscored words, unlike the joined keys near it.
    map["menu_set_destination"] = getMenuSetDestination(ResourceHolder)
    map["menu_unhide"] = getMenuUnhide(ResourceHolder)
    map["menu_uniwiki"] = getMenuUniwiki(ResourceHolder)
    map["menu_unpin"] = getMenuUnpin(ResourceHolder)
    // This is the last menu key. Res.drawable.menuZkillboard returns the same instance that is
    // stored here.
    map["menu_zkillboard"] = getMenuZkillboard(ResourceHolder)
    // "mercenary_den_16px" and "mercenary_den_32px" are separate keys, not two variants of one
    // resource, so the caller picks the size by key.
    map["mercenary_den_16px"] = getMercenaryDen16px(ResourceHolder)
    map["mercenary_den_32px"] = getMercenaryDen32px(ResourceHolder)
    // This is the third mercenary den key, and only the 32px size has a laser variant here.
    map["mercenary_den_laser_32px"] = getMercenaryDenLaser32px(ResourceHolder)
    // This is the last entry. It mirrors the last getter, so the two lists stay in step.
    map["microphone"] = getMicrophone(ResourceHolder)
}

/**
 * The first argument is the resource id, "drawable:" followed by the name. The set holds exactly
 * one ResourceItem with an empty qualifier set, so this one file serves every language, theme and
 * screen density. No alternative variant exists to be chosen instead. The path is relative to the
 * packaged resources and must equal the real file name exactly, including the ".png" extension.
 * Offset and size are both -1L, meaning the whole file is read rather than a byte range within it.
 * Every lazy below repeats this pattern with only the name and file changed.
 */
private val lazyLayoutPreviewIconLog: Lazy<DrawableResource> = lazy {
  // Building the DrawableResource only records the id and path and does not open the file. A wrong
  // path is therefore not caught here, only when the image is loaded.
  DrawableResource(
    "drawable:layout_preview_icon_log",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_log.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Built on the first read through getLayoutPreviewIconMap, which registerIcons also goes through.
 * Its id and its file name share the stem layout_preview_icon_map.
 */
private val lazyLayoutPreviewIconMap: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_icon_map",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_map.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Because it is private, other files reach it only through getLayoutPreviewIconMarket or the
 * "layout_preview_icon_market" map entry.
 */
private val lazyLayoutPreviewIconMarket: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_icon_market",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_market.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLayoutPreviewIconMoondrill reads it, and the joined "moondrill" must stay the same in
 * the id and the path.
 */
private val lazyLayoutPreviewIconMoondrill: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_icon_moondrill",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_moondrill.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLayoutPreviewIconNotepad reads it, and the id and the file name share the stem
 * layout_preview_icon_notepad.
 */
private val lazyLayoutPreviewIconNotepad: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_icon_notepad",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_notepad.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLayoutPreviewIconOverview reads it, and the file name equals the id's name,
 * layout_preview_icon_overview.
 */
private val lazyLayoutPreviewIconOverview: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_icon_overview",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_overview.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLayoutPreviewIconProbeScan reads it, and both the id and the path keep "probe_scan"
 * underscored.
 */
private val lazyLayoutPreviewIconProbeScan: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_icon_probe_scan",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_probe_scan.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLayoutPreviewIconSelectedObject reads it, and both the id and the path keep
 * "selected_object" underscored.
 */
private val lazyLayoutPreviewIconSelectedObject: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_icon_selected_object",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_selected_object.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLayoutPreviewIconStation reads it, and its file name is layout_preview_icon_station.png.
 */
private val lazyLayoutPreviewIconStation: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_icon_station",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_station.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * This is the last layout_preview_icon_* lazy, and only getLayoutPreviewIconWallet reads it.
 */
private val lazyLayoutPreviewIconWallet: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_icon_wallet",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_wallet.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLayoutPreviewShipUi reads it. The id has no "icon" part, and neither does the path.
 */
private val lazyLayoutPreviewShipUi: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_ship_ui",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_ship_ui.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLayoutPreviewTargetHp reads it, and it is the first of the four target lazies.
 */
private val lazyLayoutPreviewTargetHp: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_target_hp",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_target_hp.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The id ends in "outercircle" as one word, and the registerIcons key is derived from it the same
 * way.
 */
private val lazyLayoutPreviewTargetOuterCircle: Lazy<DrawableResource> = lazy {
  // The path ends in layout_preview_target_outercircle.png, with the same one-word spelling as the
  // id.
  DrawableResource(
    "drawable:layout_preview_target_outercircle",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_target_outercircle.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The id ends in "spincorners" as one word, and the file name matches it.
 */
private val lazyLayoutPreviewTargetSpinCorners: Lazy<DrawableResource> = lazy {
  // The property is private, so the rest of the program reaches it only through
  // getLayoutPreviewTargetSpinCorners.
  DrawableResource(
    "drawable:layout_preview_target_spincorners",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_target_spincorners.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The property name drops the second "target", but the id and file name are
 * "layout_preview_target_targetbackground". Changing the id to match the property name would break
 * the registerIcons key, and changing the path would break loading.
 */
private val lazyLayoutPreviewTargetBackground: Lazy<DrawableResource> = lazy {
  // Only getLayoutPreviewTargetBackground reads it, and registerIcons reaches it through that
  // getter.
  DrawableResource(
    "drawable:layout_preview_target_targetbackground",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_target_targetbackground.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLayoutPreviewTopLeft reads it, and the id and the path alike use
 * layout_preview_top_left.
 */
private val lazyLayoutPreviewTopLeft: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:layout_preview_top_left",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_top_left.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getListView16px reads it. "16px" is part of the id, not a qualifier, since the qualifier
 * set is empty.
 */
private val lazyListView16px: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:list_view_16px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/list_view_16px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * This entry's id uses underscores while its file path uses hyphens, "loading-bar.png". Renaming
 * the file to underscores requires editing the path too. Otherwise the id still resolves but
 * reading the image fails.
 */
private val lazyLoadingBar: Lazy<DrawableResource> = lazy {
  // loading_bar, loading_track and loading_track_overlay are the only three entries whose file
  // name differs from the id's name.
  DrawableResource(
    "drawable:loading_bar",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/loading-bar.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The id is "loading_track" and the file is "loading-track.png". Keep the path in step with the
 * real file name.
 */
private val lazyLoadingTrack: Lazy<DrawableResource> = lazy {
  // Renaming this file with underscores would mean editing this path, but not the id or the key.
  DrawableResource(
    "drawable:loading_track",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/loading-track.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The id is "loading_track_overlay" and the file is "loading-track-overlay.png", with hyphens only
 * in the path.
 */
private val lazyLoadingTrackOverlay: Lazy<DrawableResource> = lazy {
  // The overlay is a separate resource from loading_track, with its own id and its own file.
  DrawableResource(
    "drawable:loading_track_overlay",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/loading-track-overlay.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLocation16px reads it, and as with list_view_16px the size lives in the id.
 */
private val lazyLocation16px: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:location_16px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/location_16px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The id and file name are both "locationinfo", with no separator.
 */
private val lazyLocationInfo: Lazy<DrawableResource> = lazy {
  // It is reached only through getLocationInfo and the "locationinfo" map line.
  DrawableResource(
    "drawable:locationinfo",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/locationinfo.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLogout reads it, and it has the shortest id in the file, with no prefix.
 */
private val lazyLogout: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:logout",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/logout.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getLowSec16px reads it, and the id and the path both use low_sec_16px.
 */
private val lazyLowSec16px: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:low_sec_16px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/low_sec_16px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The id and file name are both "lowtohigh_12x10". The suffix differs in form from the "_16px" and
 * "_32px" ones and is kept as written.
 */
private val lazyLowToHigh12x10: Lazy<DrawableResource> = lazy {
  // It is reached only through getLowToHigh12x10 and the "lowtohigh_12x10" map line.
  DrawableResource(
    "drawable:lowtohigh_12x10",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/lowtohigh_12x10.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The 16px and 32px magmatic gas icons are two separate resources with distinct ids, not density
 * variants under one id. With empty qualifiers on both, nothing switches between them
 * automatically, so the caller chooses.
 */
private val lazyMagmaticGas16px: Lazy<DrawableResource> = lazy {
  // The file name is magmatic_gas_16px.png, matching the id's name.
  DrawableResource(
    "drawable:magmatic_gas_16px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/magmatic_gas_16px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * This is the 32px counterpart of lazyMagmaticGas16px. It is a separate id with its own file.
 */
private val lazyMagmaticGas32px: Lazy<DrawableResource> = lazy {
  // The file name is magmatic_gas_32px.png, matching the id's name.
  DrawableResource(
    "drawable:magmatic_gas_32px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/magmatic_gas_32px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapConstellation reads it, and it is one of the two plain map_* lazies placed before the
 * marker block.
 */
private val lazyMapConstellation: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_constellation",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_constellation.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapFitView32px reads it, and it sorts before map_marker_* because "f" precedes "m".
 */
private val lazyMapFitView32px: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_fit_view_32px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_fit_view_32px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * This is the first map marker lazy, and only getMapMarkerCombatSkull reads it.
 */
private val lazyMapMarkerCombatSkull: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_combat_skull",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_combat_skull.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerCombatSword reads it, and its file is the singular map_marker_combat_sword.png.
 */
private val lazyMapMarkerCombatSword: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_combat_sword",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_combat_sword.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerCombatSwords reads it, and its path differs from the singular one only by the
 * final "s".
 */
private val lazyMapMarkerCombatSwords: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_combat_swords",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_combat_swords.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerCombatTarget reads it, and it is the last combat lazy.
 */
private val lazyMapMarkerCombatTarget: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_combat_target",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_combat_target.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerMiningDiamond reads it, and its file is not map_marker_shape_diamond.png.
 */
private val lazyMapMarkerMiningDiamond: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_mining_diamond",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_mining_diamond.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerMiningIce reads it, and the id and the path share the stem
 * map_marker_mining_ice.
 */
private val lazyMapMarkerMiningIce: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_mining_ice",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_mining_ice.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerMiningOre reads it, and it is the last mining lazy.
 */
private val lazyMapMarkerMiningOre: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_mining_ore",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_mining_ore.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerNoteCheck reads it, and it is the first of five note lazies.
 */
private val lazyMapMarkerNoteCheck: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_note_check",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_note_check.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerNoteInfo reads it, and the id and the path share the stem map_marker_note_info.
 */
private val lazyMapMarkerNoteInfo: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_note_info",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_note_info.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerNotePlus reads it, and the id and the path share the stem map_marker_note_plus.
 */
private val lazyMapMarkerNotePlus: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_note_plus",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_note_plus.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerNoteQuestion reads it, and the id and the path share the stem
 * map_marker_note_question.
 */
private val lazyMapMarkerNoteQuestion: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_note_question",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_note_question.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerNoteWarning reads it, and it is the last note lazy.
 */
private val lazyMapMarkerNoteWarning: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_note_warning",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_note_warning.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerOtherAgent reads it, and it is the first of seven "other" lazies.
 */
private val lazyMapMarkerOtherAgent: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_other_agent",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_other_agent.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerOtherChain reads it, and the id and the path share the stem
 * map_marker_other_chain.
 */
private val lazyMapMarkerOtherChain: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_other_chain",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_other_chain.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerOtherCog reads it, and the id and the path share the stem map_marker_other_cog.
 */
private val lazyMapMarkerOtherCog: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_other_cog",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_other_cog.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerOtherPadlockLocked reads it, and it builds its own instance, separate from the
 * unlocked padlock's.
 */
private val lazyMapMarkerOtherPadlockLocked: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_other_padlock_locked",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_other_padlock_locked.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerOtherPadlockUnlocked reads it, and its own file is
 * map_marker_other_padlock_unlocked.png.
 */
private val lazyMapMarkerOtherPadlockUnlocked: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_other_padlock_unlocked",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_other_padlock_unlocked.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerOtherPower reads it, and the id and the path share the stem
 * map_marker_other_power.
 */
private val lazyMapMarkerOtherPower: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_other_power",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_other_power.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerOtherRefresh reads it, and it is the last "other" lazy.
 */
private val lazyMapMarkerOtherRefresh: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_other_refresh",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_other_refresh.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerPilotFleet reads it, and it is the first of four pilot lazies.
 */
private val lazyMapMarkerPilotFleet: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_pilot_fleet",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_pilot_fleet.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerPilotPeople reads it, and its file is not map_marker_pilot_person.png.
 */
private val lazyMapMarkerPilotPeople: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_pilot_people",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_pilot_people.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerPilotPerson reads it, and the id and the path share the stem
 * map_marker_pilot_person.
 */
private val lazyMapMarkerPilotPerson: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_pilot_person",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_pilot_person.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerPilotPod reads it, and it is the last pilot lazy.
 */
private val lazyMapMarkerPilotPod: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_pilot_pod",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_pilot_pod.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerPlaceBookmark reads it, and it is the first of five place lazies.
 */
private val lazyMapMarkerPlaceBookmark: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_place_bookmark",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_place_bookmark.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerPlaceFlag reads it, and the id and the path share the stem
 * map_marker_place_flag.
 */
private val lazyMapMarkerPlaceFlag: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_place_flag",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_place_flag.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerPlaceHome reads it, and the id and the path share the stem
 * map_marker_place_home.
 */
private val lazyMapMarkerPlaceHome: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_place_home",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_place_home.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerPlacePin reads it, and the id and the path share the stem map_marker_place_pin.
 */
private val lazyMapMarkerPlacePin: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_place_pin",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_place_pin.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The id, file name and registerIcons key all share this exact spelling. Changing it in one place
 * only breaks the lookup or the load.
 */
private val lazyMapMarkerPlaceSovereignity: Lazy<DrawableResource> = lazy {
  // It is reached only through getMapMarkerPlaceSovereignity and its registerIcons line.
  DrawableResource(
    "drawable:map_marker_place_sovereignity",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_place_sovereignity.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerResourcesExport reads it, and it is the first of five resources lazies.
 */
private val lazyMapMarkerResourcesExport: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_resources_export",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_resources_export.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerResourcesImport reads it, and the id and the path share the stem
 * map_marker_resources_import.
 */
private val lazyMapMarkerResourcesImport: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_resources_import",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_resources_import.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerResourcesIsk reads it, and the id and the path share the stem
 * map_marker_resources_isk.
 */
private val lazyMapMarkerResourcesIsk: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_resources_isk",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_resources_isk.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerResourcesMarket reads it, and its file is not layout_preview_icon_market.png.
 */
private val lazyMapMarkerResourcesMarket: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_resources_market",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_resources_market.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerResourcesStorage reads it, and it is the last resources lazy.
 */
private val lazyMapMarkerResourcesStorage: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_resources_storage",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_resources_storage.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerShapeCircle reads it, and it is the first of seven shape lazies.
 */
private val lazyMapMarkerShapeCircle: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_shape_circle",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_shape_circle.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerShapeDiamond reads it, and it is separate from the mining diamond's lazy and
 * file.
 */
private val lazyMapMarkerShapeDiamond: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_shape_diamond",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_shape_diamond.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerShapeHeart reads it, and the id and the path share the stem
 * map_marker_shape_heart.
 */
private val lazyMapMarkerShapeHeart: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_shape_heart",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_shape_heart.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerShapeRing reads it, and its file is not the circle's file.
 */
private val lazyMapMarkerShapeRing: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_shape_ring",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_shape_ring.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerShapeSquare reads it, and the id and the path share the stem
 * map_marker_shape_square.
 */
private val lazyMapMarkerShapeSquare: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_shape_square",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_shape_square.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerShapeStar reads it, and the id and the path share the stem
 * map_marker_shape_star.
 */
private val lazyMapMarkerShapeStar: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_shape_star",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_shape_star.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerShapeTriangle reads it, and it is the last shape lazy.
 */
private val lazyMapMarkerShapeTriangle: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_shape_triangle",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_shape_triangle.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerStructureCitadel reads it, and it is the first of six structure lazies.
 */
private val lazyMapMarkerStructureCitadel: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_structure_citadel",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_structure_citadel.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerStructureFactory reads it, and the id and the path share the stem
 * map_marker_structure_factory.
 */
private val lazyMapMarkerStructureFactory: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_structure_factory",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_structure_factory.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerStructureFort reads it, and the id and the path share the stem
 * map_marker_structure_fort.
 */
private val lazyMapMarkerStructureFort: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_structure_fort",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_structure_fort.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerStructureMoonMiner reads it, and the id and the path keep "moon_miner"
 * underscored.
 */
private val lazyMapMarkerStructureMoonMiner: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_structure_moon_miner",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_structure_moon_miner.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerStructureSkyhook reads it, and the id and the path share the stem
 * map_marker_structure_skyhook.
 */
private val lazyMapMarkerStructureSkyhook: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_structure_skyhook",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_structure_skyhook.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapMarkerStructureTower reads it, and it is the last map marker lazy.
 */
private val lazyMapMarkerStructureTower: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_marker_structure_tower",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_marker_structure_tower.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapRegion reads it, and it is the first plain map_* lazy after the marker block.
 */
private val lazyMapRegion: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_region",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_region.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapSystem reads it, and the id and the path share the stem map_system.
 */
private val lazyMapSystem: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_system",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_system.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMapUniverse reads it, and the id and the path share the stem map_universe.
 */
private val lazyMapUniverse: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:map_universe",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/map_universe.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMass32px reads it, and the id and the path share the stem mass_32px.
 */
private val lazyMass32px: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:mass_32px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/mass_32px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuAdd reads it, and it is the first menu_* lazy.
 */
private val lazyMenuAdd: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_add",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_add.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuAnoikis reads it, and the id and the path share the stem menu_anoikis.
 */
private val lazyMenuAnoikis: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_anoikis",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_anoikis.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuDotlan reads it, and the id and the path share the stem menu_dotlan.
 */
private val lazyMenuDotlan: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_dotlan",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_dotlan.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuEvekill reads it, and the id and the path share the stem menu_evekill.
 */
private val lazyMenuEvekill: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_evekill",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_evekill.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuEveref reads it, and the id and the path share the stem menu_everef.
 */
private val lazyMenuEveref: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_everef",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_everef.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuEvewho reads it, and the id and the path share the stem menu_evewho.
 */
private val lazyMenuEvewho: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_evewho",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_evewho.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuExcel reads it, and its file is not menu_excel_addin.png.
 */
private val lazyMenuExcel: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_excel",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_excel.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuExcelAddin reads it, and the id and the path share the stem menu_excel_addin.
 */
private val lazyMenuExcelAddin: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_excel_addin",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_excel_addin.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The id and file name are both "menu_googlesheets". The property name's two words are joined
 * here.
 */
private val lazyMenuGoogleSheets: Lazy<DrawableResource> = lazy {
  // It is reached only through getMenuGoogleSheets and the "menu_googlesheets" map line.
  DrawableResource(
    "drawable:menu_googlesheets",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_googlesheets.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuHide reads it, and the id and the path share the stem menu_hide.
 */
private val lazyMenuHide: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_hide",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_hide.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The id and file name are both "menu_newedenencyclopedia", written as one word.
 */
private val lazyMenuNewEdenEncyclopedia: Lazy<DrawableResource> = lazy {
  // It is reached only through getMenuNewEdenEncyclopedia and the "menu_newedenencyclopedia" map
  // line.
  DrawableResource(
    "drawable:menu_newedenencyclopedia",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_newedenencyclopedia.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuPinned reads it, and the id and the path share the stem menu_pinned.
 */
private val lazyMenuPinned: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_pinned",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_pinned.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuSetDestination reads it, and the id and the path share the stem
 * menu_set_destination.
 */
private val lazyMenuSetDestination: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_set_destination",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_set_destination.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuUnhide reads it, and the id and the path share the stem menu_unhide.
 */
private val lazyMenuUnhide: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_unhide",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_unhide.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuUniwiki reads it, and the id and the path share the stem menu_uniwiki.
 */
private val lazyMenuUniwiki: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_uniwiki",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_uniwiki.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuUnpin reads it, and the id and the path share the stem menu_unpin.
 */
private val lazyMenuUnpin: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_unpin",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_unpin.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * Only getMenuZkillboard reads it. Res.drawable.menuZkillboard calls that getter, so both routes
 * share this one instance.
 */
private val lazyMenuZkillboard: Lazy<DrawableResource> = lazy {
  DrawableResource(
    "drawable:menu_zkillboard",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/menu_zkillboard.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * The 16px and 32px mercenary den icons are separate ids, each with a single unqualified item.
 * Neither is a density alternative of the other.
 */
private val lazyMercenaryDen16px: Lazy<DrawableResource> = lazy {
  // The file name is mercenary_den_16px.png, matching the id's name.
  DrawableResource(
    "drawable:mercenary_den_16px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/mercenary_den_16px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * This is a separate resource from lazyMercenaryDen16px, with its own file and id.
 */
private val lazyMercenaryDen32px: Lazy<DrawableResource> = lazy {
  // The file name is mercenary_den_32px.png, matching the id's name.
  DrawableResource(
    "drawable:mercenary_den_32px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/mercenary_den_32px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * This id differs from lazyMercenaryDen32px only by "_laser". Both are registered, so each needs
 * its own file under the drawable folder.
 */
private val lazyMercenaryDenLaser32px: Lazy<DrawableResource> = lazy {
  // The file name is mercenary_den_laser_32px.png, matching the id's name.
  DrawableResource(
    "drawable:mercenary_den_laser_32px",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/mercenary_den_laser_32px.png",
        -1L,
        -1L,
      ),
    ),
  )
}

/**
 * This is the last lazy in the file. It is created only when getMicrophone or registerIcons first
 * reads it.
 */
private val lazyMicrophone: Lazy<DrawableResource> = lazy {
  // Only getMicrophone reads it, and the id and the path share the stem microphone.
  DrawableResource(
    "drawable:microphone",
    setOf(
      ResourceItem(
        emptySet(),
        "composeResources/dev.melbevia.rift.generated.resources/drawable/microphone.png",
        -1L,
        -1L,
      ),
    ),
  )
}
