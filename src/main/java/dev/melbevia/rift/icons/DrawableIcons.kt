/*
 * Declares 100 PNG drawables and hands out a single DrawableResource per image, built on first use
 * and then reused. Each image has a private Lazy holding its resource id and one ResourceItem
 * path. Each image also has a public getter that returns that Lazy's value. registerDrawables
 * fills a caller's map by calling every getter, so it builds all 100 resources at once. Getters
 * and registration share only these Lazy holders and need no particular call order. The file-level
 * opt-in allows the DrawableResource and ResourceItem constructors, which the resources library
 * marks with InternalResourceApi.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package dev.melbevia.rift.icons

import dev.melbevia.rift.generated.resources.Res
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The result comes only from abstractLayout32pxLazy, not from the Res.drawable argument. The first
 * call anywhere builds the DrawableResource, and every later call, including the one made by
 * registerDrawables under key "abstract_layout_32px", gets that same object.
 */
fun getAbstractLayout32px(drawable: Res.drawable): DrawableResource = abstractLayout32pxLazy.value

/**
 * Map key "abyssal_deadspace_16px"; returns the one instance its Lazy builds on first call.
 */
fun getAbyssalDeadspace16px(drawable: Res.drawable): DrawableResource = abyssalDeadspace16pxLazy.value

/**
 * Map key "allcontent"; returns the one instance its Lazy builds on first call.
 */
fun getAllcontent(drawable: Res.drawable): DrawableResource = allcontentLazy.value

/**
 * Map key "angel_cartel_logo_32px"; the same object is returned on every call.
 */
fun getAngelCartelLogo32px(drawable: Res.drawable): DrawableResource = angelCartelLogo32pxLazy.value

/**
 * Map key "arrow_down_16px"; returns the one instance its Lazy builds on first call.
 */
fun getArrowDown16px(drawable: Res.drawable): DrawableResource = arrowDown16pxLazy.value

/**
 * Map key "arrow_right_16px"; the same object is returned on every call.
 */
fun getArrowRight16px(drawable: Res.drawable): DrawableResource = arrowRight16pxLazy.value

/**
 * Map key "arrow_up_16px"; returns the one instance its Lazy builds on first call.
 */
fun getArrowUp16px(drawable: Res.drawable): DrawableResource = arrowUp16pxLazy.value

/**
 * Map key "backicon"; the same object is returned on every call.
 */
fun getBackicon(drawable: Res.drawable): DrawableResource = backiconLazy.value

/**
 * Map key "bars_sort_ascending_16px"; returns the one instance its Lazy builds on first call.
 */
fun getBarsSortAscending16px(drawable: Res.drawable): DrawableResource = barsSortAscending16pxLazy.value

/**
 * Map key "bee"; the same object is returned on every call.
 */
fun getBee(drawable: Res.drawable): DrawableResource = beeLazy.value

/**
 * Map key "blood_raiders_logo_32px"; returns the one instance its Lazy builds on first call.
 */
fun getBloodRaidersLogo32px(drawable: Res.drawable): DrawableResource = bloodRaidersLogo32pxLazy.value

/**
 * Map key "bonusshieldcapital16", which has no underscores, so the getter name only capitalises
 * the first letter.
 */
fun getBonusshieldcapital16(drawable: Res.drawable): DrawableResource = bonusshieldcapital16Lazy.value

/**
 * Map key "bonusshieldfill24"; the same object is returned on every call.
 */
fun getBonusshieldfill24(drawable: Res.drawable): DrawableResource = bonusshieldfill24Lazy.value

/**
 * Map key "brackets_battlecruiser_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsBattlecruiser16(drawable: Res.drawable): DrawableResource = bracketsBattlecruiser16Lazy.value

/**
 * Map key "brackets_battleship_16"; the same object is returned on every call.
 */
fun getBracketsBattleship16(drawable: Res.drawable): DrawableResource = bracketsBattleship16Lazy.value

/**
 * Map key "brackets_capsule_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsCapsule16(drawable: Res.drawable): DrawableResource = bracketsCapsule16Lazy.value

/**
 * Map key "brackets_carrier_16"; the same object is returned on every call.
 */
fun getBracketsCarrier16(drawable: Res.drawable): DrawableResource = bracketsCarrier16Lazy.value

/**
 * Map key "brackets_cruiser_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsCruiser16(drawable: Res.drawable): DrawableResource = bracketsCruiser16Lazy.value

/**
 * Map key "brackets_destroyer_16"; the same object is returned on every call.
 */
fun getBracketsDestroyer16(drawable: Res.drawable): DrawableResource = bracketsDestroyer16Lazy.value

/**
 * Map key "brackets_dreadnought_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsDreadnought16(drawable: Res.drawable): DrawableResource = bracketsDreadnought16Lazy.value

/**
 * Map key "brackets_entity", the only brackets key here without a trailing size number.
 */
fun getBracketsEntity(drawable: Res.drawable): DrawableResource = bracketsEntityLazy.value

/**
 * Map key "brackets_fightersquad_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsFightersquad16(drawable: Res.drawable): DrawableResource = bracketsFightersquad16Lazy.value

/**
 * Map key "brackets_forceauxiliary_16"; the same object is returned on every call.
 */
fun getBracketsForceauxiliary16(drawable: Res.drawable): DrawableResource = bracketsForceauxiliary16Lazy.value

/**
 * Map key "brackets_freighter_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsFreighter16(drawable: Res.drawable): DrawableResource = bracketsFreighter16Lazy.value

/**
 * Map key "brackets_frigate_16"; the same object is returned on every call.
 */
fun getBracketsFrigate16(drawable: Res.drawable): DrawableResource = bracketsFrigate16Lazy.value

/**
 * Map key "brackets_industrial_16"; this is a different key and file from
 * brackets_industrialcommand_16.
 */
fun getBracketsIndustrial16(drawable: Res.drawable): DrawableResource = bracketsIndustrial16Lazy.value

/**
 * Map key "brackets_industrialcommand_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsIndustrialcommand16(drawable: Res.drawable): DrawableResource = bracketsIndustrialcommand16Lazy.value

/**
 * Map key "brackets_miningbarge_16"; the same object is returned on every call.
 */
fun getBracketsMiningbarge16(drawable: Res.drawable): DrawableResource = bracketsMiningbarge16Lazy.value

/**
 * Map key "brackets_miningfrigate_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsMiningfrigate16(drawable: Res.drawable): DrawableResource = bracketsMiningfrigate16Lazy.value

/**
 * Map key "brackets_rookie_16"; the same object is returned on every call.
 */
fun getBracketsRookie16(drawable: Res.drawable): DrawableResource = bracketsRookie16Lazy.value

/**
 * Map key "brackets_shuttle_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsShuttle16(drawable: Res.drawable): DrawableResource = bracketsShuttle16Lazy.value

/**
 * Map key "brackets_supercarrier_16"; the same object is returned on every call.
 */
fun getBracketsSupercarrier16(drawable: Res.drawable): DrawableResource = bracketsSupercarrier16Lazy.value

/**
 * Map key "brackets_titan_16"; returns the one instance its Lazy builds on first call.
 */
fun getBracketsTitan16(drawable: Res.drawable): DrawableResource = bracketsTitan16Lazy.value

/**
 * Map key "buttoniconminus"; the same object is returned on every call.
 */
fun getButtoniconminus(drawable: Res.drawable): DrawableResource = buttoniconminusLazy.value

/**
 * Map key "buttoniconplus"; returns the one instance its Lazy builds on first call.
 */
fun getButtoniconplus(drawable: Res.drawable): DrawableResource = buttoniconplusLazy.value

/**
 * Map key "calendar_16px"; the same object is returned on every call.
 */
fun getCalendar16px(drawable: Res.drawable): DrawableResource = calendar16pxLazy.value

/**
 * Map key "careerpaths_enforcer_16px"; this is separate from the _flair variant that follows.
 */
fun getCareerpathsEnforcer16px(drawable: Res.drawable): DrawableResource = careerpathsEnforcer16pxLazy.value

/**
 * Map key "careerpaths_enforcer_flair"; returns the one instance its Lazy builds on first call.
 */
fun getCareerpathsEnforcerFlair(drawable: Res.drawable): DrawableResource = careerpathsEnforcerFlairLazy.value

/**
 * Map key "careerpaths_explorer_16px"; the same object is returned on every call.
 */
fun getCareerpathsExplorer16px(drawable: Res.drawable): DrawableResource = careerpathsExplorer16pxLazy.value

/**
 * Map key "careerpaths_explorer_flair"; returns the one instance its Lazy builds on first call.
 */
fun getCareerpathsExplorerFlair(drawable: Res.drawable): DrawableResource = careerpathsExplorerFlairLazy.value

/**
 * Map key "careerpaths_industrialist_16px"; the same object is returned on every call.
 */
fun getCareerpathsIndustrialist16px(drawable: Res.drawable): DrawableResource = careerpathsIndustrialist16pxLazy.value

/**
 * Map key "careerpaths_industrialist_flair"; returns the one instance its Lazy builds on first
 * call.
 */
fun getCareerpathsIndustrialistFlair(drawable: Res.drawable): DrawableResource = careerpathsIndustrialistFlairLazy.value

/**
 * Map key "careerpaths_sof_flair"; its 16px counterpart is registered under a differently spelled
 * key.
 */
fun getCareerpathsSofFlair(drawable: Res.drawable): DrawableResource = careerpathsSofFlairLazy.value

/**
 * Map key "careerpaths_soldier_of_fortune_16px"; the same object is returned on every call.
 */
fun getCareerpathsSoldierOfFortune16px(drawable: Res.drawable): DrawableResource = careerpathsSoldierOfFortune16pxLazy.value

/**
 * Map key "careerpaths_unclassified_16px"; returns the one instance its Lazy builds on first call.
 */
fun getCareerpathsUnclassified16px(drawable: Res.drawable): DrawableResource = careerpathsUnclassified16pxLazy.value

/**
 * Map key "careerpaths_unclassified_flair"; the same object is returned on every call.
 */
fun getCareerpathsUnclassifiedFlair(drawable: Res.drawable): DrawableResource = careerpathsUnclassifiedFlairLazy.value

/**
 * Map key "chat_eve_system"; returns the one instance its Lazy builds on first call.
 */
fun getChatEveSystem(drawable: Res.drawable): DrawableResource = chatEveSystemLazy.value

/**
 * Map key "checkbox_checked"; the same object is returned on every call.
 */
fun getCheckboxChecked(drawable: Res.drawable): DrawableResource = checkboxCheckedLazy.value

/**
 * Map key "checkmark_16px"; returns the one instance its Lazy builds on first call.
 */
fun getCheckmark16px(drawable: Res.drawable): DrawableResource = checkmark16pxLazy.value

/**
 * Map key "circle"; the same object is returned on every call.
 */
fun getCircle(drawable: Res.drawable): DrawableResource = circleLazy.value

/**
 * Map key "circledots_1": the key keeps the underscore before the digit, while the getter name
 * drops it.
 */
fun getCircledots1(drawable: Res.drawable): DrawableResource = circledots1Lazy.value

/**
 * Map key "circledots_2"; returns the one instance its Lazy builds on first call.
 */
fun getCircledots2(drawable: Res.drawable): DrawableResource = circledots2Lazy.value

/**
 * Map key "circledots_3"; the same object is returned on every call.
 */
fun getCircledots3(drawable: Res.drawable): DrawableResource = circledots3Lazy.value

/**
 * Map key "clock_16", which ends in a bare 16 rather than 16px.
 */
fun getClock16(drawable: Res.drawable): DrawableResource = clock16Lazy.value

/**
 * Map key "clone"; returns the one instance its Lazy builds on first call.
 */
fun getClone(drawable: Res.drawable): DrawableResource = cloneLazy.value

/**
 * Map key "collapse"; the same object is returned on every call.
 */
fun getCollapse(drawable: Res.drawable): DrawableResource = collapseLazy.value

/**
 * Map key "completedicon"; returns the one instance its Lazy builds on first call.
 */
fun getCompletedicon(drawable: Res.drawable): DrawableResource = completediconLazy.value

/**
 * Map key "concord_logo_16px"; the same object is returned on every call.
 */
fun getConcordLogo16px(drawable: Res.drawable): DrawableResource = concordLogo16pxLazy.value

/**
 * Map key "constellation"; returns the one instance its Lazy builds on first call.
 */
fun getConstellation(drawable: Res.drawable): DrawableResource = constellationLazy.value

/**
 * Map key "contact_allcontacts"; the same object is returned on every call.
 */
fun getContactAllcontacts(drawable: Res.drawable): DrawableResource = contactAllcontactsLazy.value

/**
 * Map key "contact_alliance"; returns the one instance its Lazy builds on first call.
 */
fun getContactAlliance(drawable: Res.drawable): DrawableResource = contactAllianceLazy.value

/**
 * Map key "contact_blocked"; the same object is returned on every call.
 */
fun getContactBlocked(drawable: Res.drawable): DrawableResource = contactBlockedLazy.value

/**
 * Map key "contact_character"; returns the one instance its Lazy builds on first call.
 */
fun getContactCharacter(drawable: Res.drawable): DrawableResource = contactCharacterLazy.value

/**
 * Map key "contact_corporation"; this is a different key and file from corporation_16px.
 */
fun getContactCorporation(drawable: Res.drawable): DrawableResource = contactCorporationLazy.value

/**
 * Map key "contact_faction"; returns the one instance its Lazy builds on first call.
 */
fun getContactFaction(drawable: Res.drawable): DrawableResource = contactFactionLazy.value

/**
 * Map key "contact_standings"; the same object is returned on every call.
 */
fun getContactStandings(drawable: Res.drawable): DrawableResource = contactStandingsLazy.value

/**
 * Map key "contact_tag"; returns the one instance its Lazy builds on first call.
 */
fun getContactTag(drawable: Res.drawable): DrawableResource = contactTagLazy.value

/**
 * Map key "contact_watched"; the same object is returned on every call.
 */
fun getContactWatched(drawable: Res.drawable): DrawableResource = contactWatchedLazy.value

/**
 * Map key "contribution_16px"; returns the one instance its Lazy builds on first call.
 */
fun getContribution16px(drawable: Res.drawable): DrawableResource = contribution16pxLazy.value

/**
 * Map key "contribution_method_attack_fw_complex_16px"; the same object is returned on every call.
 */
fun getContributionMethodAttackFwComplex16px(drawable: Res.drawable): DrawableResource = contributionMethodAttackFwComplex16pxLazy.value

/**
 * Map key "contribution_method_damage_ship_16px"; returns the one instance its Lazy builds on
 * first call.
 */
fun getContributionMethodDamageShip16px(drawable: Res.drawable): DrawableResource = contributionMethodDamageShip16pxLazy.value

/**
 * Map key "contribution_method_defend_fw_complex_16px"; the same object is returned on every call.
 */
fun getContributionMethodDefendFwComplex16px(drawable: Res.drawable): DrawableResource = contributionMethodDefendFwComplex16pxLazy.value

/**
 * Map key "contribution_method_deliver_item_16px"; returns the one instance its Lazy builds on
 * first call.
 */
fun getContributionMethodDeliverItem16px(drawable: Res.drawable): DrawableResource = contributionMethodDeliverItem16pxLazy.value

/**
 * Map key "contribution_method_destroy_npc_16px"; the same object is returned on every call.
 */
fun getContributionMethodDestroyNpc16px(drawable: Res.drawable): DrawableResource = contributionMethodDestroyNpc16pxLazy.value

/**
 * Map key "contribution_method_destroy_ship_16px"; returns the one instance its Lazy builds on
 * first call.
 */
fun getContributionMethodDestroyShip16px(drawable: Res.drawable): DrawableResource = contributionMethodDestroyShip16pxLazy.value

/**
 * Map key "contribution_method_earn_loyalty_point_16px"; the same object is returned on every
 * call.
 */
fun getContributionMethodEarnLoyaltyPoint16px(drawable: Res.drawable): DrawableResource = contributionMethodEarnLoyaltyPoint16pxLazy.value

/**
 * Map key "contribution_method_lost_ship_16px"; returns the one instance its Lazy builds on first
 * call.
 */
fun getContributionMethodLostShip16px(drawable: Res.drawable): DrawableResource = contributionMethodLostShip16pxLazy.value

/**
 * Map key "contribution_method_manual_16px"; the same object is returned on every call.
 */
fun getContributionMethodManual16px(drawable: Res.drawable): DrawableResource = contributionMethodManual16pxLazy.value

/**
 * Map key "contribution_method_manufacture_item_16px"; returns the one instance its Lazy builds on
 * first call.
 */
fun getContributionMethodManufactureItem16px(drawable: Res.drawable): DrawableResource = contributionMethodManufactureItem16pxLazy.value

/**
 * Map key "contribution_method_mine_material_16px"; the same object is returned on every call.
 */
fun getContributionMethodMineMaterial16px(drawable: Res.drawable): DrawableResource = contributionMethodMineMaterial16pxLazy.value

/**
 * Map key "contribution_method_remote_boost_shields_16px"; returns the one instance its Lazy
 * builds on first call.
 */
fun getContributionMethodRemoteBoostShields16px(drawable: Res.drawable): DrawableResource = contributionMethodRemoteBoostShields16pxLazy.value

/**
 * Map key "contribution_method_remote_repair_armor_16px"; the same object is returned on every
 * call.
 */
fun getContributionMethodRemoteRepairArmor16px(drawable: Res.drawable): DrawableResource = contributionMethodRemoteRepairArmor16pxLazy.value

/**
 * Map key "contribution_method_salvage_wreck_16px"; returns the one instance its Lazy builds on
 * first call.
 */
fun getContributionMethodSalvageWreck16px(drawable: Res.drawable): DrawableResource = contributionMethodSalvageWreck16pxLazy.value

/**
 * Map key "contribution_method_scan_signatures_16px"; the same object is returned on every call.
 */
fun getContributionMethodScanSignatures16px(drawable: Res.drawable): DrawableResource = contributionMethodScanSignatures16pxLazy.value

/**
 * Map key "contribution_method_ship_insurance_16px"; returns the one instance its Lazy builds on
 * first call.
 */
fun getContributionMethodShipInsurance16px(drawable: Res.drawable): DrawableResource = contributionMethodShipInsurance16pxLazy.value

/**
 * Map key "copy_16px"; the same object is returned on every call.
 */
fun getCopy16px(drawable: Res.drawable): DrawableResource = copy16pxLazy.value

/**
 * Map key "corphangar"; returns the one instance its Lazy builds on first call.
 */
fun getCorphangar(drawable: Res.drawable): DrawableResource = corphangarLazy.value

/**
 * Map key "corporation_16px"; the same object is returned on every call.
 */
fun getCorporation16px(drawable: Res.drawable): DrawableResource = corporation16pxLazy.value

/**
 * Map key "corporation_management_16px"; returns the one instance its Lazy builds on first call.
 */
fun getCorporationManagement16px(drawable: Res.drawable): DrawableResource = corporationManagement16pxLazy.value

/**
 * Map key "corporation_project_state_checkmark_16px"; this is a different file from
 * checkmark_16px.
 */
fun getCorporationProjectStateCheckmark16px(drawable: Res.drawable): DrawableResource = corporationProjectStateCheckmark16pxLazy.value

/**
 * Map key "corporation_project_state_close_16px"; returns the one instance its Lazy builds on
 * first call.
 */
fun getCorporationProjectStateClose16px(drawable: Res.drawable): DrawableResource = corporationProjectStateClose16pxLazy.value

/**
 * Map key "corporation_project_state_time_16px"; the same object is returned on every call.
 */
fun getCorporationProjectStateTime16px(drawable: Res.drawable): DrawableResource = corporationProjectStateTime16pxLazy.value

/**
 * Map key "corporation_projects_banner", plural "projects" unlike the three state keys above.
 */
fun getCorporationProjectsBanner(drawable: Res.drawable): DrawableResource = corporationProjectsBannerLazy.value

/**
 * Map key "default_character"; returns the one instance its Lazy builds on first call.
 */
fun getDefaultCharacter(drawable: Res.drawable): DrawableResource = defaultCharacterLazy.value

/**
 * Map key "defensebonussimple"; the same object is returned on every call.
 */
fun getDefensebonussimple(drawable: Res.drawable): DrawableResource = defensebonussimpleLazy.value

/**
 * Map key "delete"; this is a different key and PNG from "deleteicon" below.
 */
fun getDelete(drawable: Res.drawable): DrawableResource = deleteLazy.value

/**
 * Map key "deleteicon"; returns the one instance its Lazy builds on first call.
 */
fun getDeleteicon(drawable: Res.drawable): DrawableResource = deleteiconLazy.value

/**
 * Map key "details_view_16px"; the same object is returned on every call.
 */
fun getDetailsView16px(drawable: Res.drawable): DrawableResource = detailsView16pxLazy.value

/**
 * Map key "doneglow"; returns the one instance its Lazy builds on first call.
 */
fun getDoneglow(drawable: Res.drawable): DrawableResource = doneglowLazy.value

/**
 * Map key "drones_32px", the last getter; it returns the one instance its Lazy builds on first
 * call.
 */
fun getDrones32px(drawable: Res.drawable): DrawableResource = drones32pxLazy.value

/**
 * Puts 100 entries into the receiver map, one per getter. Each key is the text after "drawable:"
 * in the resource id, so "bee" maps to the resource with id "drawable:bee" and file bee.png. Each
 * getter reads its Lazy, so after this runs all 100 DrawableResource objects exist. put replaces
 * any value already stored under the same key and its return value is dropped, so a second call
 * adds no new keys. Being internal, only code in this module can call it.
 */
internal fun MutableMap<String, DrawableResource>.registerDrawables() {
    // Keys are added in alphabetical order; whether iteration keeps that order depends on the map
    // the caller passes in.
    put("abstract_layout_32px", getAbstractLayout32px(Res.drawable))
    put("abyssal_deadspace_16px", getAbyssalDeadspace16px(Res.drawable))
    put("allcontent", getAllcontent(Res.drawable))
    put("angel_cartel_logo_32px", getAngelCartelLogo32px(Res.drawable))
    put("arrow_down_16px", getArrowDown16px(Res.drawable))
    put("arrow_right_16px", getArrowRight16px(Res.drawable))
    put("arrow_up_16px", getArrowUp16px(Res.drawable))
    put("backicon", getBackicon(Res.drawable))
    put("bars_sort_ascending_16px", getBarsSortAscending16px(Res.drawable))
    put("bee", getBee(Res.drawable))
    put("blood_raiders_logo_32px", getBloodRaidersLogo32px(Res.drawable))
    put("bonusshieldcapital16", getBonusshieldcapital16(Res.drawable))
    put("bonusshieldfill24", getBonusshieldfill24(Res.drawable))
    put("brackets_battlecruiser_16", getBracketsBattlecruiser16(Res.drawable))
    put("brackets_battleship_16", getBracketsBattleship16(Res.drawable))
    put("brackets_capsule_16", getBracketsCapsule16(Res.drawable))
    put("brackets_carrier_16", getBracketsCarrier16(Res.drawable))
    put("brackets_cruiser_16", getBracketsCruiser16(Res.drawable))
    put("brackets_destroyer_16", getBracketsDestroyer16(Res.drawable))
    put("brackets_dreadnought_16", getBracketsDreadnought16(Res.drawable))
    put("brackets_entity", getBracketsEntity(Res.drawable))
    put("brackets_fightersquad_16", getBracketsFightersquad16(Res.drawable))
    put("brackets_forceauxiliary_16", getBracketsForceauxiliary16(Res.drawable))
    put("brackets_freighter_16", getBracketsFreighter16(Res.drawable))
    put("brackets_frigate_16", getBracketsFrigate16(Res.drawable))
    put("brackets_industrial_16", getBracketsIndustrial16(Res.drawable))
    put("brackets_industrialcommand_16", getBracketsIndustrialcommand16(Res.drawable))
    put("brackets_miningbarge_16", getBracketsMiningbarge16(Res.drawable))
    put("brackets_miningfrigate_16", getBracketsMiningfrigate16(Res.drawable))
    put("brackets_rookie_16", getBracketsRookie16(Res.drawable))
    put("brackets_shuttle_16", getBracketsShuttle16(Res.drawable))
    put("brackets_supercarrier_16", getBracketsSupercarrier16(Res.drawable))
    put("brackets_titan_16", getBracketsTitan16(Res.drawable))
    put("buttoniconminus", getButtoniconminus(Res.drawable))
    put("buttoniconplus", getButtoniconplus(Res.drawable))
    put("calendar_16px", getCalendar16px(Res.drawable))
    put("careerpaths_enforcer_16px", getCareerpathsEnforcer16px(Res.drawable))
    put("careerpaths_enforcer_flair", getCareerpathsEnforcerFlair(Res.drawable))
    put("careerpaths_explorer_16px", getCareerpathsExplorer16px(Res.drawable))
    put("careerpaths_explorer_flair", getCareerpathsExplorerFlair(Res.drawable))
    put("careerpaths_industrialist_16px", getCareerpathsIndustrialist16px(Res.drawable))
    put("careerpaths_industrialist_flair", getCareerpathsIndustrialistFlair(Res.drawable))
    // This key is separate from careerpaths_soldier_of_fortune_16px on the next line, and each
    // points to its own PNG.
    put("careerpaths_sof_flair", getCareerpathsSofFlair(Res.drawable))
    put("careerpaths_soldier_of_fortune_16px", getCareerpathsSoldierOfFortune16px(Res.drawable))
    put("careerpaths_unclassified_16px", getCareerpathsUnclassified16px(Res.drawable))
    put("careerpaths_unclassified_flair", getCareerpathsUnclassifiedFlair(Res.drawable))
    put("chat_eve_system", getChatEveSystem(Res.drawable))
    put("checkbox_checked", getCheckboxChecked(Res.drawable))
    put("checkmark_16px", getCheckmark16px(Res.drawable))
    put("circle", getCircle(Res.drawable))
    // Key "circledots_1" keeps the underscore before the digit, and getter getCircledots1 drops
    // it, so key and getter name are not spelled the same way.
    put("circledots_1", getCircledots1(Res.drawable))
    put("circledots_2", getCircledots2(Res.drawable))
    put("circledots_3", getCircledots3(Res.drawable))
    put("clock_16", getClock16(Res.drawable))
    put("clone", getClone(Res.drawable))
    put("collapse", getCollapse(Res.drawable))
    put("completedicon", getCompletedicon(Res.drawable))
    put("concord_logo_16px", getConcordLogo16px(Res.drawable))
    put("constellation", getConstellation(Res.drawable))
    put("contact_allcontacts", getContactAllcontacts(Res.drawable))
    put("contact_alliance", getContactAlliance(Res.drawable))
    put("contact_blocked", getContactBlocked(Res.drawable))
    put("contact_character", getContactCharacter(Res.drawable))
    put("contact_corporation", getContactCorporation(Res.drawable))
    put("contact_faction", getContactFaction(Res.drawable))
    put("contact_standings", getContactStandings(Res.drawable))
    put("contact_tag", getContactTag(Res.drawable))
    put("contact_watched", getContactWatched(Res.drawable))
    put("contribution_16px", getContribution16px(Res.drawable))
    put("contribution_method_attack_fw_complex_16px", getContributionMethodAttackFwComplex16px(Res.drawable))
    put("contribution_method_damage_ship_16px", getContributionMethodDamageShip16px(Res.drawable))
    put("contribution_method_defend_fw_complex_16px", getContributionMethodDefendFwComplex16px(Res.drawable))
    put("contribution_method_deliver_item_16px", getContributionMethodDeliverItem16px(Res.drawable))
    put("contribution_method_destroy_npc_16px", getContributionMethodDestroyNpc16px(Res.drawable))
    put("contribution_method_destroy_ship_16px", getContributionMethodDestroyShip16px(Res.drawable))
    put("contribution_method_earn_loyalty_point_16px", getContributionMethodEarnLoyaltyPoint16px(Res.drawable))
    put("contribution_method_lost_ship_16px", getContributionMethodLostShip16px(Res.drawable))
    put("contribution_method_manual_16px", getContributionMethodManual16px(Res.drawable))
    put("contribution_method_manufacture_item_16px", getContributionMethodManufactureItem16px(Res.drawable))
    put("contribution_method_mine_material_16px", getContributionMethodMineMaterial16px(Res.drawable))
    put("contribution_method_remote_boost_shields_16px", getContributionMethodRemoteBoostShields16px(Res.drawable))
    put("contribution_method_remote_repair_armor_16px", getContributionMethodRemoteRepairArmor16px(Res.drawable))
    put("contribution_method_salvage_wreck_16px", getContributionMethodSalvageWreck16px(Res.drawable))
    put("contribution_method_scan_signatures_16px", getContributionMethodScanSignatures16px(Res.drawable))
    put("contribution_method_ship_insurance_16px", getContributionMethodShipInsurance16px(Res.drawable))
    put("copy_16px", getCopy16px(Res.drawable))
    put("corphangar", getCorphangar(Res.drawable))
    put("corporation_16px", getCorporation16px(Res.drawable))
    put("corporation_management_16px", getCorporationManagement16px(Res.drawable))
    put("corporation_project_state_checkmark_16px", getCorporationProjectStateCheckmark16px(Res.drawable))
    put("corporation_project_state_close_16px", getCorporationProjectStateClose16px(Res.drawable))
    put("corporation_project_state_time_16px", getCorporationProjectStateTime16px(Res.drawable))
    put("corporation_projects_banner", getCorporationProjectsBanner(Res.drawable))
    put("default_character", getDefaultCharacter(Res.drawable))
    put("defensebonussimple", getDefensebonussimple(Res.drawable))
    // "delete" and "deleteicon" are separate keys backed by separate Lazy holders and files.
    put("delete", getDelete(Res.drawable))
    put("deleteicon", getDeleteicon(Res.drawable))
    put("details_view_16px", getDetailsView16px(Res.drawable))
    put("doneglow", getDoneglow(Res.drawable))
    // Last of the 100 entries. An image that gets a getter and a Lazy but no line here can still
    // be reached through its getter but is absent from the map.
    put("drones_32px", getDrones32px(Res.drawable))
}

/**
 * Kotlin's lazy uses synchronized mode by default, so concurrent first reads still run this block
 * once and share one instance. The id is the map key prefixed with "drawable:". The single
 * ResourceItem has an empty qualifier set, so the resource has one variant,
 * abstract_layout_32px.png. That file sits under a folder named after the same package as the
 * imported Res. The two trailing -1 arguments are identical in every entry in this file.
 */
private val abstractLayout32pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:abstract_layout_32px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/abstract_layout_32px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:abyssal_deadspace_16px", with one unqualified item at abyssal_deadspace_16px.png;
 * built on first read.
 */
private val abyssalDeadspace16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:abyssal_deadspace_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/abyssal_deadspace_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:allcontent", with one unqualified item at allcontent.png; built on first read.
 */
private val allcontentLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:allcontent", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/allcontent.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:angel_cartel_logo_32px", with one unqualified item at angel_cartel_logo_32px.png;
 * built on first read.
 */
private val angelCartelLogo32pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:angel_cartel_logo_32px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/angel_cartel_logo_32px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:arrow_down_16px", with one unqualified item at arrow_down_16px.png; built on first
 * read.
 */
private val arrowDown16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:arrow_down_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/arrow_down_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:arrow_right_16px", with one unqualified item at arrow_right_16px.png; built on
 * first read.
 */
private val arrowRight16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:arrow_right_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/arrow_right_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:arrow_up_16px", with one unqualified item at arrow_up_16px.png; built on first
 * read.
 */
private val arrowUp16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:arrow_up_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/arrow_up_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:backicon", with one unqualified item at backicon.png; built on first read.
 */
private val backiconLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:backicon", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/backicon.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:bars_sort_ascending_16px", with one unqualified item at
 * bars_sort_ascending_16px.png; built on first read.
 */
private val barsSortAscending16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:bars_sort_ascending_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/bars_sort_ascending_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:bee", with one unqualified item at bee.png; built on first read.
 */
private val beeLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:bee", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/bee.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:blood_raiders_logo_32px", with one unqualified item at blood_raiders_logo_32px.png;
 * built on first read.
 */
private val bloodRaidersLogo32pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:blood_raiders_logo_32px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/blood_raiders_logo_32px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:bonusshieldcapital16", with one unqualified item at bonusshieldcapital16.png; built
 * on first read.
 */
private val bonusshieldcapital16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:bonusshieldcapital16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/bonusshieldcapital16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:bonusshieldfill24", with one unqualified item at bonusshieldfill24.png; built on
 * first read.
 */
private val bonusshieldfill24Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:bonusshieldfill24", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/bonusshieldfill24.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_battlecruiser_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsBattlecruiser16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_battlecruiser_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_battlecruiser_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_battleship_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsBattleship16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_battleship_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_battleship_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_capsule_16", with one unqualified item at the PNG of the same name; built
 * on first read.
 */
private val bracketsCapsule16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_capsule_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_capsule_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_carrier_16", with one unqualified item at the PNG of the same name; built
 * on first read.
 */
private val bracketsCarrier16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_carrier_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_carrier_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_cruiser_16", with one unqualified item at the PNG of the same name; built
 * on first read.
 */
private val bracketsCruiser16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_cruiser_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_cruiser_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_destroyer_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsDestroyer16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_destroyer_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_destroyer_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_dreadnought_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsDreadnought16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_dreadnought_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_dreadnought_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_entity", with one unqualified item at brackets_entity.png; built on first
 * read.
 */
private val bracketsEntityLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_entity", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_entity.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_fightersquad_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsFightersquad16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_fightersquad_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_fightersquad_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_forceauxiliary_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsForceauxiliary16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_forceauxiliary_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_forceauxiliary_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_freighter_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsFreighter16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_freighter_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_freighter_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_frigate_16", with one unqualified item at the PNG of the same name; built
 * on first read.
 */
private val bracketsFrigate16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_frigate_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_frigate_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_industrial_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsIndustrial16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_industrial_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_industrial_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_industrialcommand_16", with one unqualified item at the PNG of the same
 * name; built on first read.
 */
private val bracketsIndustrialcommand16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_industrialcommand_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_industrialcommand_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_miningbarge_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsMiningbarge16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_miningbarge_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_miningbarge_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_miningfrigate_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsMiningfrigate16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_miningfrigate_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_miningfrigate_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_rookie_16", with one unqualified item at the PNG of the same name; built
 * on first read.
 */
private val bracketsRookie16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_rookie_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_rookie_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_shuttle_16", with one unqualified item at the PNG of the same name; built
 * on first read.
 */
private val bracketsShuttle16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_shuttle_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_shuttle_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_supercarrier_16", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val bracketsSupercarrier16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_supercarrier_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_supercarrier_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:brackets_titan_16", with one unqualified item at the PNG of the same name; built on
 * first read.
 */
private val bracketsTitan16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:brackets_titan_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/brackets_titan_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:buttoniconminus", with one unqualified item at buttoniconminus.png; built on first
 * read.
 */
private val buttoniconminusLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:buttoniconminus", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/buttoniconminus.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:buttoniconplus", with one unqualified item at buttoniconplus.png; built on first
 * read.
 */
private val buttoniconplusLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:buttoniconplus", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/buttoniconplus.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:calendar_16px", with one unqualified item at calendar_16px.png; built on first
 * read.
 */
private val calendar16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:calendar_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/calendar_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_enforcer_16px", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val careerpathsEnforcer16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_enforcer_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_enforcer_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_enforcer_flair", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val careerpathsEnforcerFlairLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_enforcer_flair", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_enforcer_flair.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_explorer_16px", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val careerpathsExplorer16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_explorer_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_explorer_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_explorer_flair", with one unqualified item at the PNG of the same name;
 * built on first read.
 */
private val careerpathsExplorerFlairLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_explorer_flair", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_explorer_flair.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_industrialist_16px", with one unqualified item at the PNG of the same
 * name; built on first read.
 */
private val careerpathsIndustrialist16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_industrialist_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_industrialist_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_industrialist_flair", with one unqualified item at the PNG of the same
 * name; built on first read.
 */
private val careerpathsIndustrialistFlairLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_industrialist_flair", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_industrialist_flair.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_sof_flair", with one unqualified item at careerpaths_sof_flair.png;
 * built on first read.
 */
private val careerpathsSofFlairLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_sof_flair", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_sof_flair.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_soldier_of_fortune_16px", with one unqualified item at the PNG of the
 * same name; built on first read.
 */
private val careerpathsSoldierOfFortune16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_soldier_of_fortune_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_soldier_of_fortune_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_unclassified_16px", with one unqualified item at the PNG of the same
 * name; built on first read.
 */
private val careerpathsUnclassified16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_unclassified_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_unclassified_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:careerpaths_unclassified_flair", with one unqualified item at the PNG of the same
 * name; built on first read.
 */
private val careerpathsUnclassifiedFlairLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:careerpaths_unclassified_flair", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/careerpaths_unclassified_flair.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:chat_eve_system", with one unqualified item at chat_eve_system.png; built on first
 * read.
 */
private val chatEveSystemLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:chat_eve_system", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/chat_eve_system.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:checkbox_checked", with one unqualified item at checkbox_checked.png; built on
 * first read.
 */
private val checkboxCheckedLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:checkbox_checked", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/checkbox_checked.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:checkmark_16px", with one unqualified item at checkmark_16px.png; built on first
 * read.
 */
private val checkmark16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:checkmark_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/checkmark_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:circle", with one unqualified item at circle.png; built on first read.
 */
private val circleLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:circle", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/circle.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:circledots_1", with one unqualified item at circledots_1.png; built on first read.
 */
private val circledots1Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:circledots_1", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/circledots_1.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:circledots_2", with one unqualified item at circledots_2.png; built on first read.
 */
private val circledots2Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:circledots_2", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/circledots_2.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:circledots_3", with one unqualified item at circledots_3.png; built on first read.
 */
private val circledots3Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:circledots_3", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/circledots_3.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:clock_16", with one unqualified item at clock_16.png; built on first read.
 */
private val clock16Lazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:clock_16", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/clock_16.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:clone", with one unqualified item at clone.png; built on first read.
 */
private val cloneLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:clone", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/clone.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:collapse", with one unqualified item at collapse.png; built on first read.
 */
private val collapseLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:collapse", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/collapse.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:completedicon", with one unqualified item at completedicon.png; built on first
 * read.
 */
private val completediconLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:completedicon", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/completedicon.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:concord_logo_16px", with one unqualified item at concord_logo_16px.png; built on
 * first read.
 */
private val concordLogo16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:concord_logo_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/concord_logo_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:constellation", with one unqualified item at constellation.png; built on first
 * read.
 */
private val constellationLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:constellation", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/constellation.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contact_allcontacts", with one unqualified item at contact_allcontacts.png; built
 * on first read.
 */
private val contactAllcontactsLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contact_allcontacts", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contact_allcontacts.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contact_alliance", with one unqualified item at contact_alliance.png; built on
 * first read.
 */
private val contactAllianceLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contact_alliance", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contact_alliance.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contact_blocked", with one unqualified item at contact_blocked.png; built on first
 * read.
 */
private val contactBlockedLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contact_blocked", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contact_blocked.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contact_character", with one unqualified item at contact_character.png; built on
 * first read.
 */
private val contactCharacterLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contact_character", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contact_character.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contact_corporation", with one unqualified item at contact_corporation.png; built
 * on first read.
 */
private val contactCorporationLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contact_corporation", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contact_corporation.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contact_faction", with one unqualified item at contact_faction.png; built on first
 * read.
 */
private val contactFactionLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contact_faction", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contact_faction.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contact_standings", with one unqualified item at contact_standings.png; built on
 * first read.
 */
private val contactStandingsLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contact_standings", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contact_standings.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contact_tag", with one unqualified item at contact_tag.png; built on first read.
 */
private val contactTagLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contact_tag", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contact_tag.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contact_watched", with one unqualified item at contact_watched.png; built on first
 * read.
 */
private val contactWatchedLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contact_watched", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contact_watched.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_16px", with one unqualified item at contribution_16px.png; built on
 * first read.
 */
private val contribution16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_attack_fw_complex_16px", with one unqualified item at the PNG
 * of the same name; built on first read.
 */
private val contributionMethodAttackFwComplex16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_attack_fw_complex_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_attack_fw_complex_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_damage_ship_16px", with one unqualified item at the PNG of the
 * same name; built on first read.
 */
private val contributionMethodDamageShip16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_damage_ship_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_damage_ship_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_defend_fw_complex_16px", with one unqualified item at the PNG
 * of the same name; built on first read.
 */
private val contributionMethodDefendFwComplex16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_defend_fw_complex_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_defend_fw_complex_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_deliver_item_16px", with one unqualified item at the PNG of the
 * same name; built on first read.
 */
private val contributionMethodDeliverItem16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_deliver_item_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_deliver_item_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_destroy_npc_16px", with one unqualified item at the PNG of the
 * same name; built on first read.
 */
private val contributionMethodDestroyNpc16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_destroy_npc_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_destroy_npc_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_destroy_ship_16px", with one unqualified item at the PNG of the
 * same name; built on first read.
 */
private val contributionMethodDestroyShip16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_destroy_ship_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_destroy_ship_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_earn_loyalty_point_16px", with one unqualified item at the PNG
 * of the same name; built on first read.
 */
private val contributionMethodEarnLoyaltyPoint16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_earn_loyalty_point_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_earn_loyalty_point_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_lost_ship_16px", with one unqualified item at the PNG of the
 * same name; built on first read.
 */
private val contributionMethodLostShip16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_lost_ship_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_lost_ship_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_manual_16px", with one unqualified item at the PNG of the same
 * name; built on first read.
 */
private val contributionMethodManual16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_manual_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_manual_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_manufacture_item_16px", with one unqualified item at the PNG of
 * the same name; built on first read.
 */
private val contributionMethodManufactureItem16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_manufacture_item_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_manufacture_item_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_mine_material_16px", with one unqualified item at the PNG of
 * the same name; built on first read.
 */
private val contributionMethodMineMaterial16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_mine_material_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_mine_material_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_remote_boost_shields_16px", with one unqualified item at the
 * PNG of the same name; built on first read.
 */
private val contributionMethodRemoteBoostShields16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_remote_boost_shields_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_remote_boost_shields_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_remote_repair_armor_16px", with one unqualified item at the PNG
 * of the same name; built on first read.
 */
private val contributionMethodRemoteRepairArmor16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_remote_repair_armor_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_remote_repair_armor_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_salvage_wreck_16px", with one unqualified item at the PNG of
 * the same name; built on first read.
 */
private val contributionMethodSalvageWreck16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_salvage_wreck_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_salvage_wreck_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_scan_signatures_16px", with one unqualified item at the PNG of
 * the same name; built on first read.
 */
private val contributionMethodScanSignatures16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_scan_signatures_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_scan_signatures_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:contribution_method_ship_insurance_16px", with one unqualified item at the PNG of
 * the same name; built on first read.
 */
private val contributionMethodShipInsurance16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:contribution_method_ship_insurance_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/contribution_method_ship_insurance_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:copy_16px", with one unqualified item at copy_16px.png; built on first read.
 */
private val copy16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:copy_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/copy_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:corphangar", with one unqualified item at corphangar.png; built on first read.
 */
private val corphangarLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:corphangar", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/corphangar.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:corporation_16px", with one unqualified item at corporation_16px.png; built on
 * first read.
 */
private val corporation16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:corporation_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/corporation_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:corporation_management_16px", with one unqualified item at the PNG of the same
 * name; built on first read.
 */
private val corporationManagement16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:corporation_management_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/corporation_management_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:corporation_project_state_checkmark_16px", with one unqualified item at the PNG of
 * the same name; built on first read.
 */
private val corporationProjectStateCheckmark16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:corporation_project_state_checkmark_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/corporation_project_state_checkmark_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:corporation_project_state_close_16px", with one unqualified item at the PNG of the
 * same name; built on first read.
 */
private val corporationProjectStateClose16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:corporation_project_state_close_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/corporation_project_state_close_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:corporation_project_state_time_16px", with one unqualified item at the PNG of the
 * same name; built on first read.
 */
private val corporationProjectStateTime16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:corporation_project_state_time_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/corporation_project_state_time_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:corporation_projects_banner", with one unqualified item at the PNG of the same
 * name; built on first read.
 */
private val corporationProjectsBannerLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:corporation_projects_banner", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/corporation_projects_banner.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:default_character", with one unqualified item at default_character.png; built on
 * first read.
 */
private val defaultCharacterLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:default_character", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/default_character.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:defensebonussimple", with one unqualified item at defensebonussimple.png; built on
 * first read.
 */
private val defensebonussimpleLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:defensebonussimple", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/defensebonussimple.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:delete", with one unqualified item at delete.png; built on first read.
 */
private val deleteLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:delete", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/delete.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:deleteicon", with one unqualified item at deleteicon.png; built on first read.
 */
private val deleteiconLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:deleteicon", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/deleteicon.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:details_view_16px", with one unqualified item at details_view_16px.png; built on
 * first read.
 */
private val detailsView16pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:details_view_16px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/details_view_16px.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:doneglow", with one unqualified item at doneglow.png; built on first read.
 */
private val doneglowLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:doneglow", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/doneglow.png",
            -1, -1
        ),
    ))
}

/**
 * Id "drawable:drones_32px", with one unqualified item at drones_32px.png. It is the last of the
 * 100 holders, built on the first getDrones32px call or by registerDrawables.
 */
private val drones32pxLazy: Lazy<DrawableResource> = lazy {
    DrawableResource("drawable:drones_32px", setOf(
        ResourceItem(
            setOf(),
            "composeResources/dev.melbevia.rift.generated.resources/drawable/drones_32px.png",
            -1, -1
        ),
    ))
}
