/*
 * Declares a fixed catalogue of image resources for Compose Multiplatform and hands them out in
 * two ways: one public accessor per image, and addIcons, which fills a caller's map keyed by image
 * name. Each image lives in a private Lazy that builds its DrawableResource on the first read of
 * .value, so nothing is built until an accessor or addIcons touches it. The accessors and addIcons
 * read the same Lazy fields, so whichever runs first creates the instance and every later read
 * gets that same object. The file-level opt-in is needed because the DrawableResource and
 * ResourceItem constructions below use API behind the InternalResourceApi marker.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package dev.melbevia.rift.icons

import dev.melbevia.rift.generated.resources.Res.ResourceHolder
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Every entry has the same shape: an id of the form "drawable:<name>", a set holding one
 * ResourceItem, an empty qualifier set, a path under one drawable folder, and two trailing -1
 * values. With one item and no qualifiers, the resource has a single variant, so no locale, theme
 * or density choice comes into play. Kotlin's lazy with no mode argument uses synchronized
 * initialization, so concurrent first reads still build only one DrawableResource.
 */
private val _dropdown_chevron: Lazy<DrawableResource> = lazy {
  // The id carries a "drawable:" prefix, but addIcons uses the bare name as its map key. For this
  // entry the id is "drawable:dropdown_chevron" and the key is "dropdown_chevron", so a map lookup
  // that includes the prefix finds nothing.
  DrawableResource("drawable:dropdown_chevron",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/dropdown_chevron.png",
      -1, -1)))
}

/**
 * Names must match character for character. This one has no separator between its words, so the
 * map key, the accessor name and the file name are all the single token editplanicon, and a lookup
 * with an underscore inserted would miss.
 */
private val _editplanicon: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:editplanicon",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/editplanicon.png", -1,
      -1)))
}

/**
 * A size-like suffix such as _22px appears in the id, the accessor name, the map key and the file
 * name alike, so renaming the file means changing all four together. Only the path refers to the
 * file on disk.
 */
private val _effectcyno_22px: Lazy<DrawableResource> = lazy {
  // Every path begins with composeResources/dev.melbevia.rift.generated.resources/drawable/, and
  // its middle segment matches the package of the imported Res. Moving that package would mean
  // rewriting the path string in every entry, since the prefix is written out in full each time
  // rather than shared.
  DrawableResource("drawable:effectcyno_22px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/effectcyno_22px.png", -1,
      -1)))
}

/**
 * Here the id does not mirror the file name: the id and key use underscores, esi_logo_16, while
 * the file is esi-logo-16.png with hyphens. The path string alone locates the file, so the two
 * spellings can differ without harm, but neither can be derived from the other mechanically.
 */
private val _esi_logo_16: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:esi_logo_16",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/esi-logo-16.png", -1, -1)))
}

/**
 * Each Lazy is independent. Reading evermarks builds only this resource and leaves every
 * neighbouring entry untouched, which keeps unused images from being constructed until addIcons
 * runs.
 */
private val _evermarks: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:evermarks",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/evermarks.png", -1, -1)))
}

/**
 * expand and the two expand_ entries after it are three separate resources with separate ids.
 * Sharing a prefix links them in no way, and the map keeps all three because their full keys
 * differ.
 */
private val _expand: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:expand",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/expand.png", -1, -1)))
}

private val _expand_less_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:expand_less_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/expand_less_16px.png", -1,
      -1)))
}

private val _expand_more_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:expand_more_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/expand_more_16px.png", -1,
      -1)))
}

private val _eye_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:eye_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/eye_16px.png", -1, -1)))
}

/**
 * Nothing in this file opens the file named by the path; the string is only stored in the
 * ResourceItem. A mistyped path is therefore not caught when the Lazy is built.
 */
private val _fastforward: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:fastforward",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/fastforward.png", -1,
      -1)))
}

private val _fitting_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:fitting_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/fitting_16px.png", -1, -1)))
}

/**
 * The flag_ entries from here through flag_star are in alphabetical order, with flag_16px first
 * because the digit '1' sorts before any letter. The order is cosmetic: each Lazy is reached by
 * name, and nothing depends on where it is declared.
 */
private val _flag_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:flag_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/flag_16px.png", -1, -1)))
}

private val _flag_background: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:flag_background",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/flag_background.png", -1,
      -1)))
}

private val _flag_negative: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:flag_negative",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/flag_negative.png", -1,
      -1)))
}

private val _flag_neutral: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:flag_neutral",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/flag_neutral.png", -1, -1)))
}

private val _flag_positive: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:flag_positive",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/flag_positive.png", -1,
      -1)))
}

private val _flag_self: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:flag_self",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/flag_self.png", -1, -1)))
}

private val _flag_star: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:flag_star",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/flag_star.png", -1, -1)))
}

/**
 * When the path literal would overrun the line width it moves to its own line, with -1, -1 after
 * it. That wrapping is layout only; the argument order (qualifiers, then path, then the two
 * numbers) stays the same as in the shorter entries.
 */
private val _focus_viewfinder_32px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:focus_viewfinder_32px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/focus_viewfinder_32px.png",
      -1, -1)))
}

private val _freelance_banner: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:freelance_banner",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/freelance_banner.png", -1,
      -1)))
}

private val _freelance_projects_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:freelance_projects_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/freelance_projects_16px.png",
      -1, -1)))
}

private val _fw_complex_type_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:fw_complex_type_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/fw_complex_type_16px.png",
      -1, -1)))
}

private val _goaldeliveries: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:goaldeliveries",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/goaldeliveries.png", -1,
      -1)))
}

private val _grid_view_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:grid_view_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/grid_view_16px.png", -1,
      -1)))
}

/**
 * Entries carry different size-like suffixes, such as _16px, _22px, _32px, 12x10 and _64px. No
 * width or height is passed to either constructor, so these suffixes are only text within the
 * names.
 */
private val _guristas_logo_32px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:guristas_logo_32px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/guristas_logo_32px.png", -1,
      -1)))
}

/**
 * A trailing digit is simply part of the name. No other healring entry exists in this file, and
 * the id, key and file name all keep the 2.
 */
private val _healring2: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:healring2",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/healring2.png", -1, -1)))
}

private val _high_sec_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:high_sec_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/high_sec_16px.png", -1, -1)))
}

/**
 * The 12x10 suffix is copied verbatim into the id and the file name, and the x is a literal
 * letter, so the map key is exactly "hightolow_12x10".
 */
private val _hightolow_12x10: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:hightolow_12x10",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/hightolow_12x10.png", -1,
      -1)))
}

/**
 * hightolow_12x10 and hightonull_12x10 differ only in their middle word. Map keys are compared as
 * whole strings, so a lookup must spell that word exactly.
 */
private val _hightonull_12x10: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:hightonull_12x10",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/hightonull_12x10.png", -1,
      -1)))
}

private val _house_16px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:house_16px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/house_16px.png", -1, -1)))
}

/**
 * The indicator_ group from here to indicator_wormhole uses the same template. Adding an image
 * means writing a new Lazy here, a matching accessor below and a line in addIcons, because none of
 * the three is derived from the others.
 */
private val _indicator_asset_safety_source: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_asset_safety_source",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_asset_safety_source.png",
      -1, -1)))
}

private val _indicator_asset_safety_target: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_asset_safety_target",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_asset_safety_target.png",
      -1, -1)))
}

private val _indicator_assets: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_assets",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_assets.png", -1,
      -1)))
}

private val _indicator_asteroid_belt: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_asteroid_belt",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_asteroid_belt.png",
      -1, -1)))
}

private val _indicator_clones: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_clones",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_clones.png", -1,
      -1)))
}

private val _indicator_colony: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_colony",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_colony.png", -1,
      -1)))
}

private val _indicator_ice_field: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_ice_field",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_ice_field.png",
      -1, -1)))
}

private val _indicator_incursion: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_incursion",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_incursion.png",
      -1, -1)))
}

private val _indicator_jove: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_jove",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_jove.png", -1,
      -1)))
}

private val _indicator_jump_drive: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_jump_drive",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_jump_drive.png",
      -1, -1)))
}

/**
 * indicator_jump_drive sorts before indicator_jump_drive_no because it is a prefix of it. Both
 * entries end up in the map because neither key equals the other.
 */
private val _indicator_jump_drive_no: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_jump_drive_no",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_jump_drive_no.png",
      -1, -1)))
}

private val _indicator_jump_gate: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_jump_gate",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_jump_gate.png", -1,
      -1)))
}

/**
 * indicator_jumps follows indicator_jump_gate: the two share "indicator_jump", and at the next
 * character '_' (0x5F) sorts before 's' (0x73).
 */
private val _indicator_jumps: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_jumps",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_jumps.png", -1,
      -1)))
}

private val _indicator_kills: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_kills",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_kills.png", -1,
      -1)))
}

private val _indicator_npc_kills: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_npc_kills",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_npc_kills.png", -1,
      -1)))
}

private val _indicator_pod: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_pod",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_pod.png", -1, -1)))
}

private val _indicator_reagents_skyhook: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_reagents_skyhook",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_reagents_skyhook.png",
      -1, -1)))
}

private val _indicator_stations: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_stations",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_stations.png", -1,
      -1)))
}

private val _indicator_storm: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_storm",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_storm.png", -1,
      -1)))
}

private val _indicator_wormhole: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:indicator_wormhole",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/indicator_wormhole.png", -1,
      -1)))
}

/**
 * industryindex_w sorts after every indicator_ name. The two share "ind", and at the fourth
 * character 'u' comes after 'i'.
 */
private val _industryindex_w: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:industryindex_w",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/industryindex_w.png", -1,
      -1)))
}

/**
 * The intel_star_ entries are in string order, not numeric order. After intel_star_1 come
 * intel_star_10, _11 and _12, then intel_star_2, because comparing "intel_star_10" with
 * "intel_star_2" stops at the first character that differs, '1' against '2'.
 */
private val _intel_star_1: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_1",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_1.png", -1, -1)))
}

private val _intel_star_10: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_10",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_10.png", -1, -1)))
}

private val _intel_star_11: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_11",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_11.png", -1, -1)))
}

private val _intel_star_12: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_12",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_12.png", -1, -1)))
}

private val _intel_star_2: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_2",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_2.png", -1, -1)))
}

private val _intel_star_3: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_3",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_3.png", -1, -1)))
}

private val _intel_star_4: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_4",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_4.png", -1, -1)))
}

private val _intel_star_5: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_5",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_5.png", -1, -1)))
}

private val _intel_star_6: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_6",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_6.png", -1, -1)))
}

private val _intel_star_7: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_7",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_7.png", -1, -1)))
}

private val _intel_star_8: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_8",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_8.png", -1, -1)))
}

private val _intel_star_9: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_9",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_9.png", -1, -1)))
}

/**
 * intel_star_base comes after intel_star_9 because '9' is 0x39 and 'b' is 0x62 in ASCII, so digits
 * sort before lowercase letters.
 */
private val _intel_star_base: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:intel_star_base",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/intel_star_base.png", -1,
      -1)))
}

/**
 * Even the shortest name gets the full template. The id is "drawable:isk" and the file is isk.png
 * with no size suffix, so the key is the three letters alone.
 */
private val _isk: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:isk",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/isk.png", -1, -1)))
}

private val _jukebox_next: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:jukebox_next",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/jukebox_next.png", -1, -1)))
}

/**
 * jukebox_old sits between jukebox_next and jukebox_pause only because of alphabetical order ('n'
 * < 'o' < 'p'). The code sets up no sequence among the jukebox_ images.
 */
private val _jukebox_old: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:jukebox_old",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/jukebox_old.png", -1, -1)))
}

private val _jukebox_pause: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:jukebox_pause",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/jukebox_pause.png", -1, -1)))
}

private val _jukebox_play: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:jukebox_play",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/jukebox_play.png", -1, -1)))
}

private val _jukebox_previous: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:jukebox_previous",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/jukebox_previous.png", -1,
      -1)))
}

private val _jukebox_shuffle: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:jukebox_shuffle",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/jukebox_shuffle.png", -1,
      -1)))
}

/**
 * The three jukebox_volume_ entries differ only in their final word, and the letters 'd', 'm' and
 * 'u' put them in the order down, muted, up.
 */
private val _jukebox_volume_down: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:jukebox_volume_down",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/jukebox_volume_down.png", -1,
      -1)))
}

private val _jukebox_volume_muted: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:jukebox_volume_muted",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/jukebox_volume_muted.png", -1,
      -1)))
}

private val _jukebox_volume_up: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:jukebox_volume_up",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/jukebox_volume_up.png", -1,
      -1)))
}

/**
 * The keywords_ group reuses the template unchanged. Within this file, the only link between one
 * of these images and anything else is the name under which addIcons stores it.
 */
private val _keywords_clear: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_clear",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_clear.png", -1,
      -1)))
}

private val _keywords_combat_probe: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_combat_probe",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_combat_probe.png",
      -1, -1)))
}

private val _keywords_ess: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_ess",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_ess.png", -1, -1)))
}

private val _keywords_gatecamp: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_gatecamp",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_gatecamp.png", -1,
      -1)))
}

private val _keywords_interdiction_probe: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_interdiction_probe",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_interdiction_probe.png",
      -1, -1)))
}

private val _keywords_killreport: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_killreport",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_killreport.png", -1,
      -1)))
}

private val _keywords_no_visual: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_no_visual",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_no_visual.png", -1,
      -1)))
}

private val _keywords_skyhook: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_skyhook",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_skyhook.png", -1,
      -1)))
}

private val _keywords_spike: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_spike",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_spike.png", -1, -1)))
}

private val _keywords_systems: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_systems",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_systems.png", -1,
      -1)))
}

/**
 * indicator_wormhole above and keywords_wormhole here end in the same word but are separate
 * resources with separate files and ids. Only the full key tells them apart in the map.
 */
private val _keywords_wormhole: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:keywords_wormhole",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/keywords_wormhole.png", -1,
      -1)))
}

/**
 * The three layout_preview_background_ entries point at .jpg files, while every other entry points
 * at .png. The id and key leave out the extension, so the format shows only in the path, and
 * switching formats means editing just that string.
 */
private val _layout_preview_background_space: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_background_space",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_background_space.jpg",
      -1, -1)))
}

private val _layout_preview_background_station: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_background_station",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_background_station.jpg",
      -1, -1)))
}

private val _layout_preview_background_structure: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_background_structure",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_background_structure.jpg",
      -1, -1)))
}

/**
 * The layout_preview_icon_ entries run alphabetically up to layout_preview_icon_locations. That is
 * the last Lazy in the file, the last accessor and the last line of addIcons, so all three lists
 * are in the same order.
 */
private val _layout_preview_icon_assets: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_assets",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_assets.png",
      -1, -1)))
}

private val _layout_preview_icon_charactersheet: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_charactersheet",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_charactersheet.png",
      -1, -1)))
}

private val _layout_preview_icon_chatchannels: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_chatchannels",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_chatchannels.png",
      -1, -1)))
}

private val _layout_preview_icon_contacts: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_contacts",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_contacts.png",
      -1, -1)))
}

/**
 * This is the longest name in the file. Its 64px suffix follows the same rule as the other
 * suffixes and appears in the id, file name, accessor and key alike.
 */
private val _layout_preview_icon_directional_scanner_64px: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_directional_scanner_64px",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_directional_scanner_64px.png",
      -1, -1)))
}

private val _layout_preview_icon_drones: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_drones",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_drones.png",
      -1, -1)))
}

private val _layout_preview_icon_evemail: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_evemail",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_evemail.png",
      -1, -1)))
}

private val _layout_preview_icon_fleet: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_fleet",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_fleet.png",
      -1, -1)))
}

private val _layout_preview_icon_grouplist: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_grouplist",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_grouplist.png",
      -1, -1)))
}

private val _layout_preview_icon_items: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_items",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_items.png",
      -1, -1)))
}

private val _layout_preview_icon_journal: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_journal",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_journal.png",
      -1, -1)))
}

private val _layout_preview_icon_locations: Lazy<DrawableResource> = lazy {
  DrawableResource("drawable:layout_preview_icon_locations",
      setOf(ResourceItem(emptySet(),
      "composeResources/dev.melbevia.rift.generated.resources/drawable/layout_preview_icon_locations.png",
      -1, -1)))
}

/**
 * Each accessor returns the shared instance from its Lazy. The first call runs the initializer
 * above, and every later call, whether from here or from addIcons, gets that same object, so the
 * results are equal by reference. addIcons passes the Res.ResourceHolder object itself as the
 * argument.
 */
public fun dropdown_chevron(resourceHolder: ResourceHolder): DrawableResource = _dropdown_chevron.value

/**
 * If an initializer threw, Kotlin's synchronized lazy would leave the value uninitialized and run
 * the initializer again on the next read. An accessor therefore never caches a failure.
 */
public fun editplanicon(resourceHolder: ResourceHolder): DrawableResource = _editplanicon.value

public fun effectcyno_22px(resourceHolder: ResourceHolder): DrawableResource = _effectcyno_22px.value

/**
 * The accessor name uses the id's underscores, not the file's hyphens, because esi-logo-16 would
 * not be a legal Kotlin identifier without backticks.
 */
public fun esi_logo_16(resourceHolder: ResourceHolder): DrawableResource = _esi_logo_16.value

public fun evermarks(resourceHolder: ResourceHolder): DrawableResource = _evermarks.value

public fun expand(resourceHolder: ResourceHolder): DrawableResource = _expand.value

public fun expand_less_16px(resourceHolder: ResourceHolder): DrawableResource = _expand_less_16px.value

public fun expand_more_16px(resourceHolder: ResourceHolder): DrawableResource = _expand_more_16px.value

public fun eye_16px(resourceHolder: ResourceHolder): DrawableResource = _eye_16px.value

public fun fastforward(resourceHolder: ResourceHolder): DrawableResource = _fastforward.value

public fun fitting_16px(resourceHolder: ResourceHolder): DrawableResource = _fitting_16px.value

/**
 * The return type is non-null DrawableResource, and a Lazy of a non-null type yields a value once
 * initialization succeeds, so callers need no null check.
 */
public fun flag_16px(resourceHolder: ResourceHolder): DrawableResource = _flag_16px.value

public fun flag_background(resourceHolder: ResourceHolder): DrawableResource = _flag_background.value

public fun flag_negative(resourceHolder: ResourceHolder): DrawableResource = _flag_negative.value

public fun flag_neutral(resourceHolder: ResourceHolder): DrawableResource = _flag_neutral.value

public fun flag_positive(resourceHolder: ResourceHolder): DrawableResource = _flag_positive.value

public fun flag_self(resourceHolder: ResourceHolder): DrawableResource = _flag_self.value

public fun flag_star(resourceHolder: ResourceHolder): DrawableResource = _flag_star.value

/**
 * Calling an accessor before addIcons runs is fine. The order of calls between accessors and
 * addIcons makes no difference, since both read the same Lazy.
 */
public fun focus_viewfinder_32px(resourceHolder: ResourceHolder): DrawableResource = _focus_viewfinder_32px.value

public fun freelance_banner(resourceHolder: ResourceHolder): DrawableResource = _freelance_banner.value

public fun freelance_projects_16px(resourceHolder: ResourceHolder): DrawableResource = _freelance_projects_16px.value

public fun fw_complex_type_16px(resourceHolder: ResourceHolder): DrawableResource = _fw_complex_type_16px.value

public fun goaldeliveries(resourceHolder: ResourceHolder): DrawableResource = _goaldeliveries.value

public fun grid_view_16px(resourceHolder: ResourceHolder): DrawableResource = _grid_view_16px.value

public fun guristas_logo_32px(resourceHolder: ResourceHolder): DrawableResource = _guristas_logo_32px.value

public fun healring2(resourceHolder: ResourceHolder): DrawableResource = _healring2.value

public fun high_sec_16px(resourceHolder: ResourceHolder): DrawableResource = _high_sec_16px.value

public fun hightolow_12x10(resourceHolder: ResourceHolder): DrawableResource = _hightolow_12x10.value

public fun hightonull_12x10(resourceHolder: ResourceHolder): DrawableResource = _hightonull_12x10.value

public fun house_16px(resourceHolder: ResourceHolder): DrawableResource = _house_16px.value

/**
 * Where a signature would overrun the line width it wraps onto a second line; the body is still
 * the single .value read.
 */
public fun indicator_asset_safety_source(resourceHolder: ResourceHolder): DrawableResource =
    _indicator_asset_safety_source.value

public fun indicator_asset_safety_target(resourceHolder: ResourceHolder): DrawableResource =
    _indicator_asset_safety_target.value

public fun indicator_assets(resourceHolder: ResourceHolder): DrawableResource = _indicator_assets.value

public fun indicator_asteroid_belt(resourceHolder: ResourceHolder): DrawableResource = _indicator_asteroid_belt.value

public fun indicator_clones(resourceHolder: ResourceHolder): DrawableResource = _indicator_clones.value

public fun indicator_colony(resourceHolder: ResourceHolder): DrawableResource = _indicator_colony.value

public fun indicator_ice_field(resourceHolder: ResourceHolder): DrawableResource = _indicator_ice_field.value

public fun indicator_incursion(resourceHolder: ResourceHolder): DrawableResource = _indicator_incursion.value

public fun indicator_jove(resourceHolder: ResourceHolder): DrawableResource = _indicator_jove.value

public fun indicator_jump_drive(resourceHolder: ResourceHolder): DrawableResource = _indicator_jump_drive.value

public fun indicator_jump_drive_no(resourceHolder: ResourceHolder): DrawableResource =
    _indicator_jump_drive_no.value

public fun indicator_jump_gate(resourceHolder: ResourceHolder): DrawableResource = _indicator_jump_gate.value

public fun indicator_jumps(resourceHolder: ResourceHolder): DrawableResource = _indicator_jumps.value

public fun indicator_kills(resourceHolder: ResourceHolder): DrawableResource = _indicator_kills.value

public fun indicator_npc_kills(resourceHolder: ResourceHolder): DrawableResource = _indicator_npc_kills.value

public fun indicator_pod(resourceHolder: ResourceHolder): DrawableResource = _indicator_pod.value

public fun indicator_reagents_skyhook(resourceHolder: ResourceHolder): DrawableResource =
    _indicator_reagents_skyhook.value

public fun indicator_stations(resourceHolder: ResourceHolder): DrawableResource = _indicator_stations.value

public fun indicator_storm(resourceHolder: ResourceHolder): DrawableResource = _indicator_storm.value

public fun indicator_wormhole(resourceHolder: ResourceHolder): DrawableResource = _indicator_wormhole.value

public fun industryindex_w(resourceHolder: ResourceHolder): DrawableResource = _industryindex_w.value

/**
 * The accessors follow the same string order as the fields, so intel_star_10 to intel_star_12 sit
 * between intel_star_1 and intel_star_2 here too.
 */
public fun intel_star_1(resourceHolder: ResourceHolder): DrawableResource = _intel_star_1.value

public fun intel_star_10(resourceHolder: ResourceHolder): DrawableResource = _intel_star_10.value

public fun intel_star_11(resourceHolder: ResourceHolder): DrawableResource = _intel_star_11.value

public fun intel_star_12(resourceHolder: ResourceHolder): DrawableResource = _intel_star_12.value

public fun intel_star_2(resourceHolder: ResourceHolder): DrawableResource = _intel_star_2.value

public fun intel_star_3(resourceHolder: ResourceHolder): DrawableResource = _intel_star_3.value

public fun intel_star_4(resourceHolder: ResourceHolder): DrawableResource = _intel_star_4.value

public fun intel_star_5(resourceHolder: ResourceHolder): DrawableResource = _intel_star_5.value

public fun intel_star_6(resourceHolder: ResourceHolder): DrawableResource = _intel_star_6.value

public fun intel_star_7(resourceHolder: ResourceHolder): DrawableResource = _intel_star_7.value

public fun intel_star_8(resourceHolder: ResourceHolder): DrawableResource = _intel_star_8.value

public fun intel_star_9(resourceHolder: ResourceHolder): DrawableResource = _intel_star_9.value

public fun intel_star_base(resourceHolder: ResourceHolder): DrawableResource = _intel_star_base.value

/**
 * Within this file, a caller that holds a name string rather than a function reference can only
 * reach an image through the map filled by addIcons. Nothing else here maps a name to an accessor.
 */
public fun isk(resourceHolder: ResourceHolder): DrawableResource = _isk.value

public fun jukebox_next(resourceHolder: ResourceHolder): DrawableResource = _jukebox_next.value

public fun jukebox_old(resourceHolder: ResourceHolder): DrawableResource = _jukebox_old.value

public fun jukebox_pause(resourceHolder: ResourceHolder): DrawableResource = _jukebox_pause.value

public fun jukebox_play(resourceHolder: ResourceHolder): DrawableResource = _jukebox_play.value

public fun jukebox_previous(resourceHolder: ResourceHolder): DrawableResource = _jukebox_previous.value

public fun jukebox_shuffle(resourceHolder: ResourceHolder): DrawableResource = _jukebox_shuffle.value

public fun jukebox_volume_down(resourceHolder: ResourceHolder): DrawableResource = _jukebox_volume_down.value

public fun jukebox_volume_muted(resourceHolder: ResourceHolder): DrawableResource = _jukebox_volume_muted.value

public fun jukebox_volume_up(resourceHolder: ResourceHolder): DrawableResource = _jukebox_volume_up.value

public fun keywords_clear(resourceHolder: ResourceHolder): DrawableResource = _keywords_clear.value

public fun keywords_combat_probe(resourceHolder: ResourceHolder): DrawableResource = _keywords_combat_probe.value

public fun keywords_ess(resourceHolder: ResourceHolder): DrawableResource = _keywords_ess.value

public fun keywords_gatecamp(resourceHolder: ResourceHolder): DrawableResource = _keywords_gatecamp.value

public fun keywords_interdiction_probe(resourceHolder: ResourceHolder): DrawableResource =
    _keywords_interdiction_probe.value

public fun keywords_killreport(resourceHolder: ResourceHolder): DrawableResource = _keywords_killreport.value

public fun keywords_no_visual(resourceHolder: ResourceHolder): DrawableResource = _keywords_no_visual.value

public fun keywords_skyhook(resourceHolder: ResourceHolder): DrawableResource = _keywords_skyhook.value

public fun keywords_spike(resourceHolder: ResourceHolder): DrawableResource = _keywords_spike.value

public fun keywords_systems(resourceHolder: ResourceHolder): DrawableResource = _keywords_systems.value

public fun keywords_wormhole(resourceHolder: ResourceHolder): DrawableResource = _keywords_wormhole.value

/**
 * The accessor returns this jpg-backed resource as the same DrawableResource type as the png ones;
 * the type itself does not record the file format.
 */
public fun layout_preview_background_space(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_background_space.value

public fun layout_preview_background_station(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_background_station.value

public fun layout_preview_background_structure(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_background_structure.value

public fun layout_preview_icon_assets(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_assets.value

public fun layout_preview_icon_charactersheet(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_charactersheet.value

public fun layout_preview_icon_chatchannels(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_chatchannels.value

public fun layout_preview_icon_contacts(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_contacts.value

public fun layout_preview_icon_directional_scanner_64px(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_directional_scanner_64px.value

public fun layout_preview_icon_drones(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_drones.value

public fun layout_preview_icon_evemail(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_evemail.value

public fun layout_preview_icon_fleet(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_fleet.value

public fun layout_preview_icon_grouplist(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_grouplist.value

public fun layout_preview_icon_items(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_items.value

public fun layout_preview_icon_journal(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_journal.value

public fun layout_preview_icon_locations(resourceHolder: ResourceHolder): DrawableResource =
    _layout_preview_icon_locations.value

// Registers each drawable of this file in the map under its resource name.
public fun addIcons(map: MutableMap<String, DrawableResource>): Unit {
  // Assigning through the index operator calls put, so any entry the caller's map already holds
  // under the same key is replaced. Entries under other keys stay, because the map is never
  // cleared. The map must be mutable and is changed in place.
  map["dropdown_chevron"] = dropdown_chevron(ResourceHolder)
  // Every map line calls its accessor, so by the time addIcons returns all 100 Lazy fields are
  // initialized. Registering the catalogue gives up the deferral that the Lazy fields otherwise
  // provide.
  map["editplanicon"] = editplanicon(ResourceHolder)
  map["effectcyno_22px"] = effectcyno_22px(ResourceHolder)
  // The key is a hand-typed literal, not read from the resource id. Here it matches the id
  // "drawable:esi_logo_16" without its prefix, not the hyphenated file name. A mismatch between a
  // literal and its id would go unnoticed at compile time.
  map["esi_logo_16"] = esi_logo_16(ResourceHolder)
  map["evermarks"] = evermarks(ResourceHolder)
  // A second call to addIcons stores the same cached instances again under the same keys. If
  // nothing else changed those keys in between, the map's contents end up as they were.
  map["expand"] = expand(ResourceHolder)
  map["expand_less_16px"] = expand_less_16px(ResourceHolder)
  map["expand_more_16px"] = expand_more_16px(ResourceHolder)
  map["eye_16px"] = eye_16px(ResourceHolder)
  map["fastforward"] = fastforward(ResourceHolder)
  map["fitting_16px"] = fitting_16px(ResourceHolder)
  map["flag_16px"] = flag_16px(ResourceHolder)
  map["flag_background"] = flag_background(ResourceHolder)
  map["flag_negative"] = flag_negative(ResourceHolder)
  map["flag_neutral"] = flag_neutral(ResourceHolder)
  map["flag_positive"] = flag_positive(ResourceHolder)
  map["flag_self"] = flag_self(ResourceHolder)
  map["flag_star"] = flag_star(ResourceHolder)
  map["focus_viewfinder_32px"] = focus_viewfinder_32px(ResourceHolder)
  map["freelance_banner"] = freelance_banner(ResourceHolder)
  map["freelance_projects_16px"] = freelance_projects_16px(ResourceHolder)
  map["fw_complex_type_16px"] = fw_complex_type_16px(ResourceHolder)
  map["goaldeliveries"] = goaldeliveries(ResourceHolder)
  map["grid_view_16px"] = grid_view_16px(ResourceHolder)
  map["guristas_logo_32px"] = guristas_logo_32px(ResourceHolder)
  map["healring2"] = healring2(ResourceHolder)
  map["high_sec_16px"] = high_sec_16px(ResourceHolder)
  map["hightolow_12x10"] = hightolow_12x10(ResourceHolder)
  map["hightonull_12x10"] = hightonull_12x10(ResourceHolder)
  map["house_16px"] = house_16px(ResourceHolder)
  // Each key appears once in this function, so no line here overwrites another. A duplicated key
  // literal would silently replace the earlier entry with the later one.
  map["indicator_asset_safety_source"] = indicator_asset_safety_source(ResourceHolder)
  map["indicator_asset_safety_target"] = indicator_asset_safety_target(ResourceHolder)
  map["indicator_assets"] = indicator_assets(ResourceHolder)
  map["indicator_asteroid_belt"] = indicator_asteroid_belt(ResourceHolder)
  map["indicator_clones"] = indicator_clones(ResourceHolder)
  map["indicator_colony"] = indicator_colony(ResourceHolder)
  map["indicator_ice_field"] = indicator_ice_field(ResourceHolder)
  map["indicator_incursion"] = indicator_incursion(ResourceHolder)
  map["indicator_jove"] = indicator_jove(ResourceHolder)
  map["indicator_jump_drive"] = indicator_jump_drive(ResourceHolder)
  map["indicator_jump_drive_no"] = indicator_jump_drive_no(ResourceHolder)
  map["indicator_jump_gate"] = indicator_jump_gate(ResourceHolder)
  map["indicator_jumps"] = indicator_jumps(ResourceHolder)
  map["indicator_kills"] = indicator_kills(ResourceHolder)
  map["indicator_npc_kills"] = indicator_npc_kills(ResourceHolder)
  map["indicator_pod"] = indicator_pod(ResourceHolder)
  map["indicator_reagents_skyhook"] = indicator_reagents_skyhook(ResourceHolder)
  map["indicator_stations"] = indicator_stations(ResourceHolder)
  map["indicator_storm"] = indicator_storm(ResourceHolder)
  map["indicator_wormhole"] = indicator_wormhole(ResourceHolder)
  map["industryindex_w"] = industryindex_w(ResourceHolder)
  // If the caller's map keeps insertion order, as the LinkedHashMap from mutableMapOf does,
  // iteration yields intel_star_1, intel_star_10, intel_star_11, intel_star_12, intel_star_2 and
  // so on. That is the string order used here, not 1 through 12 numerically.
  map["intel_star_1"] = intel_star_1(ResourceHolder)
  map["intel_star_10"] = intel_star_10(ResourceHolder)
  map["intel_star_11"] = intel_star_11(ResourceHolder)
  map["intel_star_12"] = intel_star_12(ResourceHolder)
  map["intel_star_2"] = intel_star_2(ResourceHolder)
  map["intel_star_3"] = intel_star_3(ResourceHolder)
  map["intel_star_4"] = intel_star_4(ResourceHolder)
  map["intel_star_5"] = intel_star_5(ResourceHolder)
  map["intel_star_6"] = intel_star_6(ResourceHolder)
  map["intel_star_7"] = intel_star_7(ResourceHolder)
  map["intel_star_8"] = intel_star_8(ResourceHolder)
  map["intel_star_9"] = intel_star_9(ResourceHolder)
  map["intel_star_base"] = intel_star_base(ResourceHolder)
  map["isk"] = isk(ResourceHolder)
  map["jukebox_next"] = jukebox_next(ResourceHolder)
  map["jukebox_old"] = jukebox_old(ResourceHolder)
  map["jukebox_pause"] = jukebox_pause(ResourceHolder)
  map["jukebox_play"] = jukebox_play(ResourceHolder)
  map["jukebox_previous"] = jukebox_previous(ResourceHolder)
  map["jukebox_shuffle"] = jukebox_shuffle(ResourceHolder)
  map["jukebox_volume_down"] = jukebox_volume_down(ResourceHolder)
  map["jukebox_volume_muted"] = jukebox_volume_muted(ResourceHolder)
  map["jukebox_volume_up"] = jukebox_volume_up(ResourceHolder)
  map["keywords_clear"] = keywords_clear(ResourceHolder)
  map["keywords_combat_probe"] = keywords_combat_probe(ResourceHolder)
  map["keywords_ess"] = keywords_ess(ResourceHolder)
  map["keywords_gatecamp"] = keywords_gatecamp(ResourceHolder)
  map["keywords_interdiction_probe"] = keywords_interdiction_probe(ResourceHolder)
  map["keywords_killreport"] = keywords_killreport(ResourceHolder)
  map["keywords_no_visual"] = keywords_no_visual(ResourceHolder)
  map["keywords_skyhook"] = keywords_skyhook(ResourceHolder)
  map["keywords_spike"] = keywords_spike(ResourceHolder)
  map["keywords_systems"] = keywords_systems(ResourceHolder)
  map["keywords_wormhole"] = keywords_wormhole(ResourceHolder)
  map["layout_preview_background_space"] = layout_preview_background_space(ResourceHolder)
  map["layout_preview_background_station"] = layout_preview_background_station(ResourceHolder)
  map["layout_preview_background_structure"] = layout_preview_background_structure(ResourceHolder)
  map["layout_preview_icon_assets"] = layout_preview_icon_assets(ResourceHolder)
  map["layout_preview_icon_charactersheet"] = layout_preview_icon_charactersheet(ResourceHolder)
  map["layout_preview_icon_chatchannels"] = layout_preview_icon_chatchannels(ResourceHolder)
  map["layout_preview_icon_contacts"] = layout_preview_icon_contacts(ResourceHolder)
  // This is the only wrapped assignment in the function. The key and the accessor call still match
  // the entry's id, just split across two lines.
  map["layout_preview_icon_directional_scanner_64px"] =
      layout_preview_icon_directional_scanner_64px(ResourceHolder)
  map["layout_preview_icon_drones"] = layout_preview_icon_drones(ResourceHolder)
  map["layout_preview_icon_evemail"] = layout_preview_icon_evemail(ResourceHolder)
  map["layout_preview_icon_fleet"] = layout_preview_icon_fleet(ResourceHolder)
  map["layout_preview_icon_grouplist"] = layout_preview_icon_grouplist(ResourceHolder)
  map["layout_preview_icon_items"] = layout_preview_icon_items(ResourceHolder)
  map["layout_preview_icon_journal"] = layout_preview_icon_journal(ResourceHolder)
  // This is the final put. With 100 lines and 100 distinct keys, the caller's map gains exactly
  // 100 new entries if none of these keys was present before, and fewer new ones if some were.
  map["layout_preview_icon_locations"] = layout_preview_icon_locations(ResourceHolder)
}
