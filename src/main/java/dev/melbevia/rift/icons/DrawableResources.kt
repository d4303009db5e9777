/*
 * Maps a fixed set of png image names to Compose Multiplatform DrawableResource descriptors and
 * offers each one two ways: as an extension property on Res.ResourceHolder, and as an entry in a
 * string-keyed map that registerDrawableResources fills. Data moves one way. Each private Lazy
 * builds a descriptor holding an id and one file path. Each public property reads its Lazy, and
 * registerDrawableResources reads every property to fill the caller's map. The file-level Lazy
 * fields are the only shared state, so a property read and the map entry for the same image hand
 * out the same instance, and no call order is needed because whichever route is used first builds
 * the descriptor. The file-wide opt-in lets the code call the DrawableResource and ResourceItem
 * constructors, which need the InternalResourceApi opt-in, without annotating each declaration.
 */
@file:OptIn(InternalResourceApi::class)

package dev.melbevia.rift.icons

import dev.melbevia.rift.generated.resources.Res
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Each property returns the object held by its Lazy, so every read yields the same
 * DrawableResource instance and nothing is built until the first read.
 */
public val Res.ResourceHolder.militaryIndexWDrawable: DrawableResource
  get() = militaryIndexWDrawableLazy.value

/**
 * Like every property in this file, the getter ignores its Res.ResourceHolder receiver and reads
 * only the private Lazy at file level, so the receiver only scopes the name and gives call sites
 * the Res.ResourceHolder.mining16pxDrawable form. Renaming this property changes neither the
 * resource id nor the png path, because those are string literals inside the Lazy. Only code that
 * names the property has to follow the rename.
 */
public val Res.ResourceHolder.mining16pxDrawable: DrawableResource
  get() = mining16pxDrawableLazy.value

/**
 * Property names follow their keys with each underscore dropped, the next letter upper-cased and
 * Drawable appended. For example, minus_12px becomes minus12pxDrawable: the digit after the second
 * underscore has no upper case, so it stays as is. A few names break this pattern, so check the
 * key in registerDrawableResources instead of rebuilding it from the property name.
 */
public val Res.ResourceHolder.minus12pxDrawable: DrawableResource
  get() = minus12pxDrawableLazy.value

/**
 * The key missing is a prefix of missing_blueprint and missing_skin, yet each of the three has its
 * own descriptor, its own map entry and its own png. A map lookup by key is an exact match, so
 * asking for missing never returns either of the other two, and removing missing.png leaves them
 * unaffected.
 */
public val Res.ResourceHolder.missingDrawable: DrawableResource
  get() = missingDrawableLazy.value

public val Res.ResourceHolder.missingBlueprintDrawable: DrawableResource
  get() = missingBlueprintDrawableLazy.value

/**
 * missing_skin and missing_blueprint share no Lazy with missing, so the first read of any one of
 * them builds only that one descriptor.
 */
public val Res.ResourceHolder.missingSkinDrawable: DrawableResource
  get() = missingSkinDrawableLazy.value

/**
 * The four multicolor_ entries are independent of each other. Nothing in the file groups them, and
 * each one's Lazy runs on its own first read, so using the checkmark builds no descriptor for the
 * circle background, the exclamation mark or the info image.
 */
public val Res.ResourceHolder.multicolorCheckmarkDrawable: DrawableResource
  get() = multicolorCheckmarkDrawableLazy.value

public val Res.ResourceHolder.multicolorCirclebgDrawable: DrawableResource
  get() = multicolorCirclebgDrawableLazy.value

public val Res.ResourceHolder.multicolorExclamationmarkDrawable: DrawableResource
  get() = multicolorExclamationmarkDrawableLazy.value

public val Res.ResourceHolder.multicolorInfoDrawable: DrawableResource
  get() = multicolorInfoDrawableLazy.value

/**
 * navigate_back_16px and navigate_forward_16px are two files with two ids. Nothing here derives
 * one from the other, so both pngs must exist for both directions to load.
 */
public val Res.ResourceHolder.navigateBack16pxDrawable: DrawableResource
  get() = navigateBack16pxDrawableLazy.value

public val Res.ResourceHolder.navigateForward16pxDrawable: DrawableResource
  get() = navigateForward16pxDrawableLazy.value

/**
 * Words that run together in the key stay as one lowercase run in the property name:
 * notifications_settingspopupicon gives notificationsSettingspopupicon, not
 * notificationsSettingsPopupIcon. Guessing the name from how the words read will therefore miss.
 * The same holds for the visible-icon entry below and for several pi_ and ship tree group entries.
 */
public val Res.ResourceHolder.notificationsSettingspopupiconDrawable: DrawableResource
  get() = notificationsSettingspopupiconDrawableLazy.value

public val Res.ResourceHolder.notificationsSettingsvisibleiconDrawable: DrawableResource
  get() = notificationsSettingsvisibleiconDrawableLazy.value

/**
 * null_sec_16px gives nullSec16pxDrawable. Both underscores are dropped, the s after the first one
 * is capitalized, and the 1 after the second one stays as it is.
 */
public val Res.ResourceHolder.nullSec16pxDrawable: DrawableResource
  get() = nullSec16pxDrawableLazy.value

/**
 * The key nulltohigh_12x10 keeps its lowercase run and its 12x10 suffix in the property name and
 * loses only its one underscore. The x stays lowercase because it does not follow an underscore.
 */
public val Res.ResourceHolder.nulltohigh12x10Drawable: DrawableResource
  get() = nulltohigh12x10DrawableLazy.value

public val Res.ResourceHolder.openWindow16pxDrawable: DrawableResource
  get() = openWindow16pxDrawableLazy.value

/**
 * partner_384 and partner_400 are separate files under separate keys. This file prefers neither
 * one, so a caller has to name the one it wants.
 */
public val Res.ResourceHolder.partner384Drawable: DrawableResource
  get() = partner384DrawableLazy.value

public val Res.ResourceHolder.partner400Drawable: DrawableResource
  get() = partner400DrawableLazy.value

public val Res.ResourceHolder.people16pxDrawable: DrawableResource
  get() = people16pxDrawableLazy.value

/**
 * Some pi_circle_ keys have a counterpart without circle_, such as pi_circle_spaceport and
 * pi_spaceport, or pi_circle_storage and pi_storage. The members of each pair are separate
 * descriptors with separate files, so editing one png leaves its partner as it was.
 */
public val Res.ResourceHolder.piCircleCommandDrawable: DrawableResource
  get() = piCircleCommandDrawableLazy.value

public val Res.ResourceHolder.piCircleExtractorDrawable: DrawableResource
  get() = piCircleExtractorDrawableLazy.value

public val Res.ResourceHolder.piCircleProcessDrawable: DrawableResource
  get() = piCircleProcessDrawableLazy.value

public val Res.ResourceHolder.piCircleProcessadvancedDrawable: DrawableResource
  get() = piCircleProcessadvancedDrawableLazy.value

public val Res.ResourceHolder.piCircleProcesshightechDrawable: DrawableResource
  get() = piCircleProcesshightechDrawableLazy.value

public val Res.ResourceHolder.piCircleSpaceportDrawable: DrawableResource
  get() = piCircleSpaceportDrawableLazy.value

public val Res.ResourceHolder.piCircleStorageDrawable: DrawableResource
  get() = piCircleStorageDrawableLazy.value

/**
 * The key here is pi_commandcenter, one word after pi_, while the circle version is
 * pi_circle_command. The two keys do not share a common stem, and no key pi_command exists in this
 * file.
 */
public val Res.ResourceHolder.piCommandcenterDrawable: DrawableResource
  get() = piCommandcenterDrawableLazy.value

public val Res.ResourceHolder.piCycle10pxDrawable: DrawableResource
  get() = piCycle10pxDrawableLazy.value

public val Res.ResourceHolder.piDiscShadowDrawable: DrawableResource
  get() = piDiscShadowDrawableLazy.value

public val Res.ResourceHolder.piEcuDrawable: DrawableResource
  get() = piEcuDrawableLazy.value

public val Res.ResourceHolder.piEcuTopDrawable: DrawableResource
  get() = piEcuTopDrawableLazy.value

/**
 * pi_gauge_15px and pi_gauge_20px differ only in the number, and each has its own file. The
 * property names keep that number, so piGauge15pxDrawable and piGauge20pxDrawable stay distinct.
 */
public val Res.ResourceHolder.piGauge15pxDrawable: DrawableResource
  get() = piGauge15pxDrawableLazy.value

public val Res.ResourceHolder.piGauge20pxDrawable: DrawableResource
  get() = piGauge20pxDrawableLazy.value

/**
 * Unlike pi_gauge_15px, the key pi_hash15px has no underscore before 15, yet both property names
 * end in 15pxDrawable, so the property name alone does not show which form the key takes. Look
 * this entry up as pi_hash15px, because pi_hash_15px matches no key here.
 */
public val Res.ResourceHolder.piHash15pxDrawable: DrawableResource
  get() = piHash15pxDrawableLazy.value

public val Res.ResourceHolder.piNeedsattentionDrawable: DrawableResource
  get() = piNeedsattentionDrawableLazy.value

/**
 * pi_processor, pi_processoradvanced and pi_processorhightech share a prefix. Map lookup is exact,
 * though, and each has its own descriptor and file, so a lookup for pi_processor returns only the
 * first.
 */
public val Res.ResourceHolder.piProcessorDrawable: DrawableResource
  get() = piProcessorDrawableLazy.value

public val Res.ResourceHolder.piProcessoradvancedDrawable: DrawableResource
  get() = piProcessoradvancedDrawableLazy.value

public val Res.ResourceHolder.piProcessorhightechDrawable: DrawableResource
  get() = piProcessorhightechDrawableLazy.value

public val Res.ResourceHolder.piRouteDrawable: DrawableResource
  get() = piRouteDrawableLazy.value

public val Res.ResourceHolder.piSlotunlockedDrawable: DrawableResource
  get() = piSlotunlockedDrawableLazy.value

public val Res.ResourceHolder.piSpaceportDrawable: DrawableResource
  get() = piSpaceportDrawableLazy.value

public val Res.ResourceHolder.piStorageDrawable: DrawableResource
  get() = piStorageDrawableLazy.value

/**
 * This property's name drops a whole word of its key. The key, id and file name all read
 * pilot_or_organization_16px, but the property is pilotOrganization16pxDrawable. Rebuilding the
 * key from the property name gives pilot_organization_16px, which matches no entry.
 */
public val Res.ResourceHolder.pilotOrganization16pxDrawable: DrawableResource
  get() = pilotOrganization16pxDrawableLazy.value

public val Res.ResourceHolder.pinpointProbeFormation32pxDrawable: DrawableResource
  get() = pinpointProbeFormation32pxDrawableLazy.value

/**
 * The background keys use oceanic (planet_background_oceanic), while the plain planet keys use
 * ocean (planet_ocean, planet_ocean_128). The other seven planet types use the same word in both
 * places. A caller that builds keys by joining a prefix and a type name needs both spellings for
 * this one type.
 */
public val Res.ResourceHolder.planetBackgroundBarrenDrawable: DrawableResource
  get() = planetBackgroundBarrenDrawableLazy.value

public val Res.ResourceHolder.planetBackgroundGasDrawable: DrawableResource
  get() = planetBackgroundGasDrawableLazy.value

public val Res.ResourceHolder.planetBackgroundIceDrawable: DrawableResource
  get() = planetBackgroundIceDrawableLazy.value

public val Res.ResourceHolder.planetBackgroundLavaDrawable: DrawableResource
  get() = planetBackgroundLavaDrawableLazy.value

public val Res.ResourceHolder.planetBackgroundOceanicDrawable: DrawableResource
  get() = planetBackgroundOceanicDrawableLazy.value

public val Res.ResourceHolder.planetBackgroundPlasmaDrawable: DrawableResource
  get() = planetBackgroundPlasmaDrawableLazy.value

public val Res.ResourceHolder.planetBackgroundStormDrawable: DrawableResource
  get() = planetBackgroundStormDrawableLazy.value

public val Res.ResourceHolder.planetBackgroundTemperateDrawable: DrawableResource
  get() = planetBackgroundTemperateDrawableLazy.value

/**
 * Each planet type has two entries, planet_<type> and planet_<type>_128, with separate ids,
 * separate files and separate Lazy fields. Reading one never builds the other.
 */
public val Res.ResourceHolder.planetBarrenDrawable: DrawableResource
  get() = planetBarrenDrawableLazy.value

public val Res.ResourceHolder.planetBarren128Drawable: DrawableResource
  get() = planetBarren128DrawableLazy.value

public val Res.ResourceHolder.planetGasDrawable: DrawableResource
  get() = planetGasDrawableLazy.value

public val Res.ResourceHolder.planetGas128Drawable: DrawableResource
  get() = planetGas128DrawableLazy.value

public val Res.ResourceHolder.planetIceDrawable: DrawableResource
  get() = planetIceDrawableLazy.value

public val Res.ResourceHolder.planetIce128Drawable: DrawableResource
  get() = planetIce128DrawableLazy.value

public val Res.ResourceHolder.planetLavaDrawable: DrawableResource
  get() = planetLavaDrawableLazy.value

public val Res.ResourceHolder.planetLava128Drawable: DrawableResource
  get() = planetLava128DrawableLazy.value

/**
 * Here the type word is ocean, not the oceanic used by planet_background_oceanic.
 */
public val Res.ResourceHolder.planetOceanDrawable: DrawableResource
  get() = planetOceanDrawableLazy.value

public val Res.ResourceHolder.planetOcean128Drawable: DrawableResource
  get() = planetOcean128DrawableLazy.value

public val Res.ResourceHolder.planetPlasmaDrawable: DrawableResource
  get() = planetPlasmaDrawableLazy.value

public val Res.ResourceHolder.planetPlasma128Drawable: DrawableResource
  get() = planetPlasma128DrawableLazy.value

public val Res.ResourceHolder.planetStormDrawable: DrawableResource
  get() = planetStormDrawableLazy.value

public val Res.ResourceHolder.planetStorm128Drawable: DrawableResource
  get() = planetStorm128DrawableLazy.value

public val Res.ResourceHolder.planetTemperateDrawable: DrawableResource
  get() = planetTemperateDrawableLazy.value

public val Res.ResourceHolder.planetTemperate128Drawable: DrawableResource
  get() = planetTemperate128DrawableLazy.value

public val Res.ResourceHolder.playDrawable: DrawableResource
  get() = playDrawableLazy.value

public val Res.ResourceHolder.pointDrawable: DrawableResource
  get() = pointDrawableLazy.value

/**
 * power_16px and power_32px are two files under two keys. Nothing in this file derives one from
 * the other, so both pngs are needed.
 */
public val Res.ResourceHolder.power16pxDrawable: DrawableResource
  get() = power16pxDrawableLazy.value

public val Res.ResourceHolder.power32pxDrawable: DrawableResource
  get() = power32pxDrawableLazy.value

public val Res.ResourceHolder.purchaseFailFgDrawable: DrawableResource
  get() = purchaseFailFgDrawableLazy.value

public val Res.ResourceHolder.radioSelectedDrawable: DrawableResource
  get() = radioSelectedDrawableLazy.value

public val Res.ResourceHolder.ratio16pxDrawable: DrawableResource
  get() = ratio16pxDrawableLazy.value

public val Res.ResourceHolder.recallDrones16pxDrawable: DrawableResource
  get() = recallDrones16pxDrawableLazy.value

/**
 * The key ring2 has no underscore, so the property is ring2Drawable with nothing capitalized. A
 * lookup for ring_2 finds no entry.
 */
public val Res.ResourceHolder.ring2Drawable: DrawableResource
  get() = ring2DrawableLazy.value

/**
 * route and pi_route are separate keys and files. The pi_ prefix is part of the key, not a
 * namespace that a lookup strips, so the two never resolve to each other.
 */
public val Res.ResourceHolder.routeDrawable: DrawableResource
  get() = routeDrawableLazy.value

public val Res.ResourceHolder.sanshaLogo32pxDrawable: DrawableResource
  get() = sanshaLogo32pxDrawableLazy.value

public val Res.ResourceHolder.scoreBackgroundDrawable: DrawableResource
  get() = scoreBackgroundDrawableLazy.value

public val Res.ResourceHolder.search16pxDrawable: DrawableResource
  get() = search16pxDrawableLazy.value

public val Res.ResourceHolder.serpentisLogo32pxDrawable: DrawableResource
  get() = serpentisLogo32pxDrawableLazy.value

public val Res.ResourceHolder.settings16pxDrawable: DrawableResource
  get() = settings16pxDrawableLazy.value

/**
 * The sixteen ship tree group properties from here to the end of this block all map
 * ship_tree_group_<group>_64 to shipTreeGroup<Group>64Drawable, with the group word capitalized
 * only at its first letter.
 */
public val Res.ResourceHolder.shipTreeGroupBattlecruiser64Drawable: DrawableResource
  get() = shipTreeGroupBattlecruiser64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupBattleship64Drawable: DrawableResource
  get() = shipTreeGroupBattleship64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupCapital64Drawable: DrawableResource
  get() = shipTreeGroupCapital64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupCapsule64Drawable: DrawableResource
  get() = shipTreeGroupCapsule64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupCruiser64Drawable: DrawableResource
  get() = shipTreeGroupCruiser64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupDestroyer64Drawable: DrawableResource
  get() = shipTreeGroupDestroyer64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupFreighter64Drawable: DrawableResource
  get() = shipTreeGroupFreighter64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupFrigate64Drawable: DrawableResource
  get() = shipTreeGroupFrigate64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupIndustrial64Drawable: DrawableResource
  get() = shipTreeGroupIndustrial64DrawableLazy.value

/**
 * industrialcommand stays one lowercase run after its capital I, matching the key
 * ship_tree_group_industrialcommand_64. The same applies to miningbarge and miningfrigate below.
 */
public val Res.ResourceHolder.shipTreeGroupIndustrialcommand64Drawable: DrawableResource
  get() = shipTreeGroupIndustrialcommand64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupMiningbarge64Drawable: DrawableResource
  get() = shipTreeGroupMiningbarge64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupMiningfrigate64Drawable: DrawableResource
  get() = shipTreeGroupMiningfrigate64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupRookie64Drawable: DrawableResource
  get() = shipTreeGroupRookie64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupShuttle64Drawable: DrawableResource
  get() = shipTreeGroupShuttle64DrawableLazy.value

public val Res.ResourceHolder.shipTreeGroupSupercapital64Drawable: DrawableResource
  get() = shipTreeGroupSupercapital64DrawableLazy.value

/**
 * This is the last property in the file. For an image to be reachable both by property and by map
 * key, it needs a property here, a Lazy below and a put in registerDrawableResources, and the key
 * must match the id suffix and the file name.
 */
public val Res.ResourceHolder.shipTreeGroupSupercarrier64Drawable: DrawableResource
  get() = shipTreeGroupSupercarrier64DrawableLazy.value

/**
 * Fills the caller's map with 100 entries, one for each property in this file. Each entry is keyed
 * by the same name that follows drawable: in the id and comes before .png in the path. Each put
 * reads a property, which forces its Lazy, so one call builds every descriptor but opens no file.
 * put replaces any value already stored under the same key. A second call on the same map
 * therefore leaves it unchanged, because it stores the same instances again. The function neither
 * clears nor locks the map: entries under other keys stay, and the caller decides whether
 * concurrent access needs guarding.
 */
internal fun registerDrawableResources(map: MutableMap<String, DrawableResource>) {
  // Worked trace: this put reads militaryIndexWDrawable, which reads
  // militaryIndexWDrawableLazy.value. On first use that runs the lazy block and returns a
  // descriptor with id drawable:militaryindex_w, which is stored under militaryindex_w. The key is
  // all lowercase with an underscore before w, so it cannot be found by lower-casing the property
  // name either.
  map.put("militaryindex_w", Res.ResourceHolder.militaryIndexWDrawable)
  map.put("mining_16px", Res.ResourceHolder.mining16pxDrawable)
  map.put("minus_12px", Res.ResourceHolder.minus12pxDrawable)
  // Storing missing under its own key has no effect on missing_blueprint or missing_skin in the
  // next two puts. Each put adds exactly one entry.
  map.put("missing", Res.ResourceHolder.missingDrawable)
  map.put("missing_blueprint", Res.ResourceHolder.missingBlueprintDrawable)
  map.put("missing_skin", Res.ResourceHolder.missingSkinDrawable)
  map.put("multicolor_checkmark", Res.ResourceHolder.multicolorCheckmarkDrawable)
  map.put("multicolor_circlebg", Res.ResourceHolder.multicolorCirclebgDrawable)
  map.put("multicolor_exclamationmark", Res.ResourceHolder.multicolorExclamationmarkDrawable)
  map.put("multicolor_info", Res.ResourceHolder.multicolorInfoDrawable)
  map.put("navigate_back_16px", Res.ResourceHolder.navigateBack16pxDrawable)
  map.put("navigate_forward_16px", Res.ResourceHolder.navigateForward16pxDrawable)
  map.put("notifications_settingspopupicon", Res.ResourceHolder.notificationsSettingspopupiconDrawable)
  map.put("notifications_settingsvisibleicon", Res.ResourceHolder.notificationsSettingsvisibleiconDrawable)
  map.put("null_sec_16px", Res.ResourceHolder.nullSec16pxDrawable)
  map.put("nulltohigh_12x10", Res.ResourceHolder.nulltohigh12x10Drawable)
  map.put("open_window_16px", Res.ResourceHolder.openWindow16pxDrawable)
  // Both partner_384 and partner_400 are stored. The map has no plain partner key.
  map.put("partner_384", Res.ResourceHolder.partner384Drawable)
  map.put("partner_400", Res.ResourceHolder.partner400Drawable)
  map.put("people_16px", Res.ResourceHolder.people16pxDrawable)
  map.put("pi_circle_command", Res.ResourceHolder.piCircleCommandDrawable)
  map.put("pi_circle_extractor", Res.ResourceHolder.piCircleExtractorDrawable)
  map.put("pi_circle_process", Res.ResourceHolder.piCircleProcessDrawable)
  map.put("pi_circle_processadvanced", Res.ResourceHolder.piCircleProcessadvancedDrawable)
  map.put("pi_circle_processhightech", Res.ResourceHolder.piCircleProcesshightechDrawable)
  map.put("pi_circle_spaceport", Res.ResourceHolder.piCircleSpaceportDrawable)
  map.put("pi_circle_storage", Res.ResourceHolder.piCircleStorageDrawable)
  map.put("pi_commandcenter", Res.ResourceHolder.piCommandcenterDrawable)
  map.put("pi_cycle_10px", Res.ResourceHolder.piCycle10pxDrawable)
  map.put("pi_disc_shadow", Res.ResourceHolder.piDiscShadowDrawable)
  map.put("pi_ecu", Res.ResourceHolder.piEcuDrawable)
  map.put("pi_ecu_top", Res.ResourceHolder.piEcuTopDrawable)
  map.put("pi_gauge_15px", Res.ResourceHolder.piGauge15pxDrawable)
  map.put("pi_gauge_20px", Res.ResourceHolder.piGauge20pxDrawable)
  // The key here is pi_hash15px, without the underscore that pi_gauge_15px and pi_gauge_20px carry
  // in the two puts just before it.
  map.put("pi_hash15px", Res.ResourceHolder.piHash15pxDrawable)
  map.put("pi_needsattention", Res.ResourceHolder.piNeedsattentionDrawable)
  map.put("pi_processor", Res.ResourceHolder.piProcessorDrawable)
  map.put("pi_processoradvanced", Res.ResourceHolder.piProcessoradvancedDrawable)
  map.put("pi_processorhightech", Res.ResourceHolder.piProcessorhightechDrawable)
  map.put("pi_route", Res.ResourceHolder.piRouteDrawable)
  map.put("pi_slotunlocked", Res.ResourceHolder.piSlotunlockedDrawable)
  map.put("pi_spaceport", Res.ResourceHolder.piSpaceportDrawable)
  map.put("pi_storage", Res.ResourceHolder.piStorageDrawable)
  // The key keeps the or word that the property name pilotOrganization16pxDrawable lacks, so for
  // this entry the key and the property name cannot be derived from each other.
  map.put("pilot_or_organization_16px", Res.ResourceHolder.pilotOrganization16pxDrawable)
  map.put("pinpoint_probe_formation_32px", Res.ResourceHolder.pinpointProbeFormation32pxDrawable)
  map.put("planet_background_barren", Res.ResourceHolder.planetBackgroundBarrenDrawable)
  map.put("planet_background_gas", Res.ResourceHolder.planetBackgroundGasDrawable)
  map.put("planet_background_ice", Res.ResourceHolder.planetBackgroundIceDrawable)
  map.put("planet_background_lava", Res.ResourceHolder.planetBackgroundLavaDrawable)
  // The key is planet_background_oceanic, while the matching plain planet keys further down use
  // ocean.
  map.put("planet_background_oceanic", Res.ResourceHolder.planetBackgroundOceanicDrawable)
  map.put("planet_background_plasma", Res.ResourceHolder.planetBackgroundPlasmaDrawable)
  map.put("planet_background_storm", Res.ResourceHolder.planetBackgroundStormDrawable)
  map.put("planet_background_temperate", Res.ResourceHolder.planetBackgroundTemperateDrawable)
  map.put("planet_barren", Res.ResourceHolder.planetBarrenDrawable)
  // The 128 variant is stored under its own key. A map lookup for planet_barren returns the plain
  // image, never this one.
  map.put("planet_barren_128", Res.ResourceHolder.planetBarren128Drawable)
  map.put("planet_gas", Res.ResourceHolder.planetGasDrawable)
  map.put("planet_gas_128", Res.ResourceHolder.planetGas128Drawable)
  map.put("planet_ice", Res.ResourceHolder.planetIceDrawable)
  map.put("planet_ice_128", Res.ResourceHolder.planetIce128Drawable)
  map.put("planet_lava", Res.ResourceHolder.planetLavaDrawable)
  map.put("planet_lava_128", Res.ResourceHolder.planetLava128Drawable)
  map.put("planet_ocean", Res.ResourceHolder.planetOceanDrawable)
  map.put("planet_ocean_128", Res.ResourceHolder.planetOcean128Drawable)
  map.put("planet_plasma", Res.ResourceHolder.planetPlasmaDrawable)
  map.put("planet_plasma_128", Res.ResourceHolder.planetPlasma128Drawable)
  map.put("planet_storm", Res.ResourceHolder.planetStormDrawable)
  map.put("planet_storm_128", Res.ResourceHolder.planetStorm128Drawable)
  map.put("planet_temperate", Res.ResourceHolder.planetTemperateDrawable)
  map.put("planet_temperate_128", Res.ResourceHolder.planetTemperate128Drawable)
  map.put("play", Res.ResourceHolder.playDrawable)
  map.put("point", Res.ResourceHolder.pointDrawable)
  map.put("power_16px", Res.ResourceHolder.power16pxDrawable)
  map.put("power_32px", Res.ResourceHolder.power32pxDrawable)
  map.put("purchase_fail_fg", Res.ResourceHolder.purchaseFailFgDrawable)
  map.put("radio_selected", Res.ResourceHolder.radioSelectedDrawable)
  map.put("ratio_16px", Res.ResourceHolder.ratio16pxDrawable)
  map.put("recall_drones_16px", Res.ResourceHolder.recallDrones16pxDrawable)
  map.put("ring2", Res.ResourceHolder.ring2Drawable)
  map.put("route", Res.ResourceHolder.routeDrawable)
  map.put("sansha_logo_32px", Res.ResourceHolder.sanshaLogo32pxDrawable)
  map.put("score_background", Res.ResourceHolder.scoreBackgroundDrawable)
  map.put("search_16px", Res.ResourceHolder.search16pxDrawable)
  map.put("serpentis_logo_32px", Res.ResourceHolder.serpentisLogo32pxDrawable)
  map.put("settings_16px", Res.ResourceHolder.settings16pxDrawable)
  // From here to the end there are sixteen keys, all of the form ship_tree_group_<group>_64, and
  // each value is a distinct descriptor.
  map.put("ship_tree_group_battlecruiser_64", Res.ResourceHolder.shipTreeGroupBattlecruiser64Drawable)
  map.put("ship_tree_group_battleship_64", Res.ResourceHolder.shipTreeGroupBattleship64Drawable)
  map.put("ship_tree_group_capital_64", Res.ResourceHolder.shipTreeGroupCapital64Drawable)
  map.put("ship_tree_group_capsule_64", Res.ResourceHolder.shipTreeGroupCapsule64Drawable)
  map.put("ship_tree_group_cruiser_64", Res.ResourceHolder.shipTreeGroupCruiser64Drawable)
  map.put("ship_tree_group_destroyer_64", Res.ResourceHolder.shipTreeGroupDestroyer64Drawable)
  map.put("ship_tree_group_freighter_64", Res.ResourceHolder.shipTreeGroupFreighter64Drawable)
  map.put("ship_tree_group_frigate_64", Res.ResourceHolder.shipTreeGroupFrigate64Drawable)
  map.put("ship_tree_group_industrial_64", Res.ResourceHolder.shipTreeGroupIndustrial64Drawable)
  map.put("ship_tree_group_industrialcommand_64", Res.ResourceHolder.shipTreeGroupIndustrialcommand64Drawable)
  map.put("ship_tree_group_miningbarge_64", Res.ResourceHolder.shipTreeGroupMiningbarge64Drawable)
  map.put("ship_tree_group_miningfrigate_64", Res.ResourceHolder.shipTreeGroupMiningfrigate64Drawable)
  map.put("ship_tree_group_rookie_64", Res.ResourceHolder.shipTreeGroupRookie64Drawable)
  map.put("ship_tree_group_shuttle_64", Res.ResourceHolder.shipTreeGroupShuttle64Drawable)
  map.put("ship_tree_group_supercapital_64", Res.ResourceHolder.shipTreeGroupSupercapital64Drawable)
  // This is the last of the 100 puts. The function returns nothing, so callers inspect the map
  // itself to see what it now holds.
  map.put("ship_tree_group_supercarrier_64", Res.ResourceHolder.shipTreeGroupSupercarrier64Drawable)
}

/**
 * A Kotlin lazy block with no mode argument is synchronized. If first reads race across threads,
 * the block still runs at most once and all readers get the same object. If the block throws, the
 * Lazy stays uninitialized and the next read runs it again. The block only builds a descriptor
 * from string constants and never opens the file. A missing or misnamed png shows up only when the
 * bytes are read, not here and not in registerDrawableResources.
 */
private val militaryIndexWDrawableLazy: Lazy<DrawableResource> = lazy {
  // The id is "drawable:" plus the key used in registerDrawableResources, and the path ends in that same
  // name plus ".png". Change all three together. The single ResourceItem has an empty qualifier
  // set, so it is the only candidate whatever the locale, theme or density. The two -1L values for
  // offset and size mark the item as the whole file at the path rather than a byte range within a
  // larger file.
  DrawableResource(
      "drawable:militaryindex_w",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/militaryindex_w.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * The id and the path are string literals, not built from the field or property name. Renaming
 * mining16pxDrawableLazy or mining16pxDrawable leaves the resource untouched, while editing either
 * literal changes what the id reports or which file the bytes come from.
 */
private val mining16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  // The arguments are positional: the id String first, then the Set of items. Their types differ,
  // so swapping them fails to compile rather than building a wrong descriptor.
  DrawableResource(
      "drawable:mining_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/mining_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * This Lazy is private, so from outside the file it is reachable only through minus12pxDrawable or
 * the map entry minus_12px. Both routes end at the same value, so it is built once, whichever
 * route is used first.
 */
private val minus12pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:minus_12px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/minus_12px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * Builds the descriptor for the key missing. Its path ends in missing.png, which is a different
 * file from the missing_blueprint.png and missing_skin.png that the next two fields point to.
 */
private val missingDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:missing",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/missing.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val missingBlueprintDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:missing_blueprint",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/missing_blueprint.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val missingSkinDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:missing_skin",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/missing_skin.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val multicolorCheckmarkDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:multicolor_checkmark",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/multicolor_checkmark.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val multicolorCirclebgDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:multicolor_circlebg",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/multicolor_circlebg.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val multicolorExclamationmarkDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:multicolor_exclamationmark",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/multicolor_exclamationmark.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val multicolorInfoDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:multicolor_info",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/multicolor_info.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val navigateBack16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:navigate_back_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/navigate_back_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val navigateForward16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:navigate_forward_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/navigate_forward_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * Even with the longer names, the path follows the same pattern: the shared composeResources
 * prefix ending in /drawable/, then the key, then .png. Nothing in the file stores that prefix
 * once, so moving the image folder means editing the path literal in every field.
 */
private val notificationsSettingspopupiconDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:notifications_settingspopupicon",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/notifications_settingspopupicon.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val notificationsSettingsvisibleiconDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:notifications_settingsvisibleicon",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/notifications_settingsvisibleicon.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * The id drawable:null_sec_16px and the file null_sec_16px.png keep both underscores that the
 * property name nullSec16pxDrawable drops.
 */
private val nullSec16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:null_sec_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/null_sec_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val nulltohigh12x10DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:nulltohigh_12x10",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/nulltohigh_12x10.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val openWindow16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:open_window_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/open_window_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val partner384DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:partner_384",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/partner_384.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val partner400DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:partner_400",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/partner_400.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val people16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:people_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/people_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * This is the first of seven pi_circle_ descriptors. Each one builds on its own first read, and
 * none of them shares an item or a path with the plain pi_ fields further down.
 */
private val piCircleCommandDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_circle_command",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_circle_command.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piCircleExtractorDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_circle_extractor",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_circle_extractor.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piCircleProcessDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_circle_process",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_circle_process.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piCircleProcessadvancedDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_circle_processadvanced",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_circle_processadvanced.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piCircleProcesshightechDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_circle_processhightech",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_circle_processhightech.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piCircleSpaceportDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_circle_spaceport",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_circle_spaceport.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piCircleStorageDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_circle_storage",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_circle_storage.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piCommandcenterDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_commandcenter",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_commandcenter.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piCycle10pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_cycle_10px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_cycle_10px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piDiscShadowDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_disc_shadow",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_disc_shadow.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piEcuDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_ecu",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_ecu.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piEcuTopDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_ecu_top",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_ecu_top.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piGauge15pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_gauge_15px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_gauge_15px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piGauge20pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_gauge_20px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_gauge_20px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * The id and the path both use pi_hash15px, matching the key. Adding an underscore in one literal
 * but not the other would split the id from the file it names.
 */
private val piHash15pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_hash15px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_hash15px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piNeedsattentionDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_needsattention",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_needsattention.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piProcessorDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_processor",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_processor.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piProcessoradvancedDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_processoradvanced",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_processoradvanced.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piProcessorhightechDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_processorhightech",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_processorhightech.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piRouteDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_route",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_route.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piSlotunlockedDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_slotunlocked",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_slotunlocked.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * pi_spaceport.png is a different file from the pi_circle_spaceport.png used by an earlier field.
 * The two descriptors share no item.
 */
private val piSpaceportDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_spaceport",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_spaceport.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val piStorageDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pi_storage",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pi_storage.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * The id and the path both carry pilot_or_organization_16px. They agree with the map key, not with
 * the Kotlin names pilotOrganization16pxDrawableLazy and pilotOrganization16pxDrawable.
 */
private val pilotOrganization16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pilot_or_organization_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pilot_or_organization_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val pinpointProbeFormation32pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:pinpoint_probe_formation_32px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/pinpoint_probe_formation_32px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * The eight planet_background_ fields from here on share one path pattern and differ only in the
 * type word. Each builds its descriptor on its own first read.
 */
private val planetBackgroundBarrenDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_background_barren",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_background_barren.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetBackgroundGasDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_background_gas",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_background_gas.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetBackgroundIceDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_background_ice",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_background_ice.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetBackgroundLavaDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_background_lava",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_background_lava.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * The path ends in planet_background_oceanic.png. Renaming the png to the ocean spelling used by
 * planet_ocean would mean editing this literal, the id and the map key together.
 */
private val planetBackgroundOceanicDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_background_oceanic",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_background_oceanic.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetBackgroundPlasmaDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_background_plasma",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_background_plasma.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetBackgroundStormDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_background_storm",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_background_storm.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetBackgroundTemperateDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_background_temperate",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_background_temperate.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetBarrenDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_barren",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_barren.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * This field is separate from planetBarrenDrawableLazy. Reading the plain barren image does not
 * run this block, and this descriptor holds no reference to the plain one.
 */
private val planetBarren128DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_barren_128",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_barren_128.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetGasDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_gas",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_gas.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetGas128DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_gas_128",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_gas_128.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetIceDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_ice",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_ice.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetIce128DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_ice_128",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_ice_128.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetLavaDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_lava",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_lava.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetLava128DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_lava_128",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_lava_128.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetOceanDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_ocean",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_ocean.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetOcean128DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_ocean_128",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_ocean_128.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetPlasmaDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_plasma",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_plasma.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetPlasma128DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_plasma_128",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_plasma_128.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetStormDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_storm",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_storm.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetStorm128DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_storm_128",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_storm_128.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetTemperateDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_temperate",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_temperate.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val planetTemperate128DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:planet_temperate_128",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/planet_temperate_128.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * play and point are one-word keys, so their property names are just the key plus Drawable, and
 * their paths end in play.png and point.png.
 */
private val playDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:play",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/play.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val pointDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:point",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/point.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val power16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:power_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/power_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val power32pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:power_32px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/power_32px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val purchaseFailFgDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:purchase_fail_fg",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/purchase_fail_fg.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val radioSelectedDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:radio_selected",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/radio_selected.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val ratio16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ratio_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ratio_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val recallDrones16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:recall_drones_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/recall_drones_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * The id drawable:ring2 and the file ring2.png carry no underscore, matching the ring2 key.
 */
private val ring2DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ring2",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ring2.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val routeDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:route",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/route.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val sanshaLogo32pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:sansha_logo_32px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/sansha_logo_32px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val scoreBackgroundDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:score_background",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/score_background.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val search16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:search_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/search_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val serpentisLogo32pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:serpentis_logo_32px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/serpentis_logo_32px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val settings16pxDrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:settings_16px",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/settings_16px.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * Every ship tree group entry below follows this exact pattern. The id suffix, the file name and
 * the registerDrawableResources key must all read "ship_tree_group_<group>_64".
 */
private val shipTreeGroupBattlecruiser64DrawableLazy: Lazy<DrawableResource> = lazy {
  // Worked example of the pattern: the group battlecruiser gives id
  // drawable:ship_tree_group_battlecruiser_64, file ship_tree_group_battlecruiser_64.png, map key
  // ship_tree_group_battlecruiser_64 and property shipTreeGroupBattlecruiser64Drawable.
  DrawableResource(
      "drawable:ship_tree_group_battlecruiser_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_battlecruiser_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupBattleship64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_battleship_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_battleship_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupCapital64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_capital_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_capital_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupCapsule64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_capsule_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_capsule_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupCruiser64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_cruiser_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_cruiser_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupDestroyer64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_destroyer_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_destroyer_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupFreighter64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_freighter_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_freighter_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupFrigate64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_frigate_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_frigate_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupIndustrial64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_industrial_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_industrial_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * The group word industrialcommand is one token in the id, the path and the key. Splitting it as
 * industrial_command in only one literal would point the id and the file at different names.
 */
private val shipTreeGroupIndustrialcommand64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_industrialcommand_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_industrialcommand_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupMiningbarge64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_miningbarge_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_miningbarge_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupMiningfrigate64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_miningfrigate_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_miningfrigate_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupRookie64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_rookie_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_rookie_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupShuttle64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_shuttle_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_shuttle_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

private val shipTreeGroupSupercapital64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_supercapital_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_supercapital_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}

/**
 * This is the last Lazy in the file. It is read only through shipTreeGroupSupercarrier64Drawable,
 * which registerDrawableResources also reads in its final put, so this descriptor is the last
 * value the map receives.
 */
private val shipTreeGroupSupercarrier64DrawableLazy: Lazy<DrawableResource> = lazy {
  DrawableResource(
      "drawable:ship_tree_group_supercarrier_64",
      setOf(
      ResourceItem(
          emptySet(),
          "composeResources/dev.melbevia.rift.generated.resources/drawable/ship_tree_group_supercarrier_64.png",
          -1L,
          -1L,
        ),
      ),
      )
}
