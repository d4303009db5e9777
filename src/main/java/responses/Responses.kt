package responses

import dev.melbevia.rift.data.WalletRecord
import dev.melbevia.rift.data.WalletRepository
import dev.melbevia.rift.network.NetworkResult

/**
 * What the wallet repository gives the insights: the load progress and the loaded journal.
 */
data class InsightsResponse(
    val header: HeaderResponse,
    val networkResult: NetworkResult<ItemsResponse>,
)

/**
 * The journal load progress, by character id.
 */
data class HeaderResponse(
    val states: Map<Int, WalletRepository.WalletState>,
)

/**
 * The journal as [WalletRepository.load] read it.
 */
data class ItemsResponse(
    val records: List<WalletRecord>,
    val balances: List<WalletRepository.WalletBalance>,
)
