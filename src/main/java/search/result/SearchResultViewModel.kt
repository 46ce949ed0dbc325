/*
 * Holds search state as LiveData and runs paged keyword searches through SearchRepository with
 * RxJava. The SearchRequest in queryOptionsState is the central mutable state: startSearch and
 * applyFilterOption rebuild it, setOrderBy changes its sort field, and buildFilterState reads it
 * back with the latest price range and tag groups. loadByType calls fetchSearchResults, which on
 * the first load also stores a suggestion list, then requests 50 items from the current paging
 * index. Each page then updates the price range, paging state, filter count, empty flag and
 * results. Subscriptions go into one CompositeDisposable, cleared in onCleared.
 */
package search.result

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cms.truncateKeyword
import app.coupon.cytero.StringSingleMapper
import productlist.SortOrder
import app.util.HeaderBinding

import paging.PagingState

import com.torlanix.data.model.search.SearchPriceRange
import com.torlanix.graphql.api.type.PagingInput

import livedata.SingleLiveEvent

import feature.FeatureChecker

import cytero.cache.ResultMapper

import productcard.ProductCardEntity

import com.apollographql.apollo.api.Input

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import io.reactivex.disposables.CompositeDisposable

import java.math.BigDecimal

import rxhelper.ObserverFactory

import producttag.ProductTagGroups

import livedata.StateLiveData

import app.filter.FilterOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import search.EmitterLaunchBlock
import search.SearchErrorFallback
import search.SearchRepository
import search.SearchResultMapper

import searchfilter.SearchFilterInfo
import searchfilter.SearchFilterOption
import searchfilter.filterPayTypes
import searchfilter.filterShippingTypes
import searchfilter.isTypeSelected

import searchresult.LoadType

@StabilityInferred(parameters = 0)
class SearchResultViewModel(injectApplication: Application, repo: SearchRepository) : AndroidViewModel(injectApplication) {

    /**
     * Holds every fetch subscription so onCleared can dispose them together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Starts as an empty list and is filled once, from the string list emitted before the first
     * search.
     */
    private val suggestions: MutableLiveData<List<String>> = MutableLiveData(emptyList())
    val suggestionsLive: LiveData<List<String>> = suggestions

    private val repository: SearchRepository = repo
    /**
     * Each page's products, its paging state, whether it came from a load-more request, and the
     * keyword the result reports.
     */
    private val searchResult: MutableLiveData<HeaderBinding<List<ProductCardEntity>, PagingState, Boolean, String>> =
        MutableLiveData()
    val searchResultLive: MutableLiveData<HeaderBinding<List<ProductCardEntity>, PagingState, Boolean, String>> =
        searchResult

    /**
     * The last result's price range; while unset, buildFilterState uses zero for both bounds.
     */
    private val priceRange = MutableLiveData<SearchPriceRange>()
    val priceRangeLive: LiveData<SearchPriceRange> = priceRange

    /**
     * Null until a NORMAL load sets a fresh PagingState; a nextIndex of -1 marks the last page and
     * stops further fetches.
     */
    private val pagingState = MutableLiveData<PagingState>()
    val pagingStateLive: LiveData<PagingState> = pagingState

    /**
     * Read by buildFilterState, which uses empty pay and shipping lists while it is unset.
     */
    private val categoryFilter = MutableLiveData<PayAndShippingType>()
    val categoryFilterLive: LiveData<PayAndShippingType> = categoryFilter

    /**
     * The current SearchRequest; startSearch and setOrderBy change fields on the object that
     * getQueryOptions returns, and assigning a request publishes it to observers.
     */
    private val queryOptionsState: StateLiveData<SearchRequest> =
        StateLiveData(SearchRequest())
    val queryOptionsLive: StateLiveData<SearchRequest> = queryOptionsState

    /**
     * The keyword actually searched; startSearch copies keywordInput into it, and each fetch
     * truncates it before sending.
     */
    private val keywordState: StateLiveData<String> = StateLiveData("")
    val keywordLive: StateLiveData<String> = keywordState

    private val sortState: StateLiveData<SortOrder> = StateLiveData(SortOrder.DEFAULT)
    val sortLive: StateLiveData<SortOrder> = sortState

    private val recentKeywords: MutableLiveData<List<String>> = MutableLiveData()
    val recentKeywordsLive: LiveData<List<String>> = recentKeywords

    /**
     * Set to 1 when a fetched page shows there are no results.
     */
    private val emptyFlag: MutableLiveData<Int> = MutableLiveData()
    val emptyFlagLive: LiveData<Int> = emptyFlag

    private val uiState: MutableLiveData<SearchUiState> = MutableLiveData()
    val uiStateLive: LiveData<SearchUiState> = uiState

    /**
     * Number of filter choices that differ from the default, recomputed after every fetched page;
     * starts at 0.
     */
    private val itemCount: StateLiveData<Int> = StateLiveData(0)
    val itemCountLive: LiveData<Int> = itemCount

    /**
     * Both events are created on first read by the factory objects at the end of the class.
     */
    val emptyStateProvider: SingleLiveEvent<StabilityHolder> by lazy(EmptyStateFactory)
    val defaultStateProvider: SingleLiveEvent<FilterOptions> by lazy(DefaultStateFactory)

    var loading: Boolean = false
    /**
     * Becomes true after the first suggestion list arrives; from then on, fetches emit a single
     * empty list and skip the suggestion load.
     */
    var initialLoaded: Boolean = false
    /**
     * Tag groups from the latest result, starting with none; buildFilterState passes them on as
     * productTagGroups.
     */
    private var pagingInfo: ProductTagGroups = ProductTagGroups(
        isGroupShowMore = false,
        groups = emptyList(),
    )

    /**
     * Posts to itemCount the number of filter choices that are not defaults: one per selected tag,
     * one each for a non-zero sort type, free shipping and any price bound, plus each selected
     * shipping and pay type the category offers. For example, two tags, free shipping and a
     * minimum price give 4.
     */
    private fun countActiveFilters() {
        val selectedSearchFilterOption = buildFilterState().selectedSearchFilterOption
        var moreThanDefault = selectedSearchFilterOption.selectedTags.size
        moreThanDefault += if (selectedSearchFilterOption.sortType != 0) 1 else 0
        moreThanDefault += if (selectedSearchFilterOption.isFreeShipping) 1 else 0
        moreThanDefault += if (selectedSearchFilterOption.lowerPrice.isNotEmpty() || selectedSearchFilterOption.upperPrice.isNotEmpty()) {
            1
        } else {
            0
        }
        val categoryFilter = selectedSearchFilterOption.categoryFilter
        // Counts the entries that filterShippingTypes returns for the category and that
        // isTypeSelected finds among the chosen types; pay types are counted the same way below.
        val size2 = filterShippingTypes(categoryFilter.shippingTypes).count {
            isTypeSelected(selectedSearchFilterOption.shippingTypes, it)
        }
        moreThanDefault += size2
        val size3 = filterPayTypes(categoryFilter.payTypes).count {
            isTypeSelected(selectedSearchFilterOption.payTypes, it)
        }
        itemCount.postValue(moreThanDefault + size3)
    }

    /**
     * NORMAL resets paging to a fresh PagingState before fetching, so the stored nextIndex of an
     * earlier last page no longer blocks it; LOAD_MORE continues from the stored nextIndex; any
     * other type does nothing. enableCache is sent as isPartNumberSearch.
     */
    fun loadByType(type: LoadType, enableCache: Boolean) {
        when (type) {
            LoadType.NORMAL -> {
                // setValue must run on the main thread, so loadByType has to be called there.
                pagingState.setValue(PagingState())
                fetchSearchResults(isLoadMore = false, forceRefresh2 = enableCache)
            }
            LoadType.LOAD_MORE -> fetchSearchResults(isLoadMore = true, forceRefresh2 = enableCache)
            else -> {}
        }
    }

    private fun fetchSearchResults(isLoadMore: Boolean, forceRefresh2: Boolean) {
        val value = pagingStateLive.value
        if (value != null) {
            // A nextIndex of -1 means the last page was already delivered, so no request is made;
            // a null state still fetches, starting from index 0.
            if (value.nextIndex == -1) {
                return
            }
        }
        // Before the first load, the emitter goes to EmitterLaunchBlock in a main-dispatcher
        // coroutine, and its output is buffered; after that, one empty list is emitted so flatMap
        // still runs once.
        val subscribeWith = (if (!initialLoaded) {
            Flowable.create(FlowableOnSubscribe<List<String>> { CoroutineScope(Dispatchers.Main).launch(block = EmitterLaunchBlock(true, null, it, it)) }, BackpressureStrategy.BUFFER)
        } else {
            Flowable.just(emptyList<String>())
        }).flatMap(Function<List<String>, Publisher<Any>> {
            // initialLoaded is set when the list arrives, not when the request starts, so two
            // calls made before then each start a suggestion load.
            if (!initialLoaded) {
                suggestions.setValue(it)
                initialLoaded = true
            }
            val truncateKeyword = keywordLive.value.truncateKeyword()
            val queryOptions = getQueryOptions()
            val pagingInput =
                PagingInput(Input.fromNullable(50), pagingStateLive.value?.nextIndex ?: 0)
            // A success is mapped by SearchResultMapper; an error becomes one item from
            // ResultMapper with SearchErrorFallback, which reaches doOnNext like a success, so the
            // chain completes without an error.
            SearchRepository.searchProductByKeyword(
                inputKeyword = truncateKeyword,
                isPartNumberSearch = forceRefresh2,
                request = queryOptions,
                pagingInfo = pagingInput,
                includeSoldOut = false
            ).map(StringSingleMapper(SearchResultMapper, 1)).onErrorReturn(
                ResultMapper(
                    SearchErrorFallback,
                    2
                )
            )
        }).doOnNext(Function1Consumer2({
            // Every value reaching this point is cast to SearchResult, so both the mapped
            // result and the error fallback must produce that type.
            val it = it as SearchResult

            priceRange.value = it.priceRange
            repository.apply {
                isEnabled = false
                tagGroups = emptyList()
            }
            pagingInfo = it.tagGroups
            // Recomputed on every page, including load-more pages and error results.
            countActiveFilters()
            pagingState.value = it.pagingState
            val value = pagingStateLive.value
            // The state was just set synchronously, so hasNext is false only when this page's
            // nextIndex is -1; a last page with startIndex 0 and endIndex 0 then sets the flag to
            // 1.
            val hasNext = value == null || value.nextIndex != -1
            // last page reached without any result
            if (!hasNext && it.pagingState.endIndex == 0 && it.pagingState.startIndex == 0) {
                emptyFlag.value = 1
            }
            // A second empty case: an endIndex of -1 with no products sets the flag whatever the
            // nextIndex is.
            if (it.pagingState.endIndex == -1 && it.products.isEmpty()) {
                emptyFlag.value = 1
            }
            // Published last, so observers of searchResultLive see the price range, paging state
            // and empty flag already updated.
            searchResult.value = HeaderBinding(it.products, it.pagingState, isLoadMore, it.keyword)
        }))
            .subscribeWith(ObserverFactory.create<Any> {})
        // The subscriber ignores values because the work is done in doOnNext; a new fetch does not
        // cancel earlier ones, which stay in disposables until onCleared.
        disposables.add(subscribeWith)
    }

    /**
     * Combines the price range (zero bounds if none has arrived), the last tag groups and the
     * current query options into a SearchFilterInfo; a missing min or max price becomes an empty
     * string and a missing sort type becomes 0.
     */
    fun buildFilterState(): SearchFilterInfo {
        val value2 = priceRangeLive.value
        return SearchFilterInfo(
            priceLowerBound = value2?.Min ?: BigDecimal.ZERO,
            priceUpperBound = value2?.Max ?: BigDecimal.ZERO,
            productTagGroups = pagingInfo,
            selectedSearchFilterOption = SearchFilterOption(
                lowerPrice = getQueryOptions().minPrice ?: "",
                upperPrice = getQueryOptions().maxPrice ?: "",
                categoryFilter = categoryFilterLive.value ?: PayAndShippingType(
                    emptyList(),
                    emptyList()
                ),
                payTypes = getQueryOptions().payTypes,
                shippingTypes = getQueryOptions().shippingTypes,
                isFreeShipping = getQueryOptions().isFreeShipping,
                sortType = getQueryOptions().sortType ?: 0,
                selectedTags = getQueryOptions().selectedTags
            )
        )
    }

    fun getQueryOptions(): SearchRequest {
        return queryOptionsLive.value
    }

    /**
     * Rebuilds the query options. sortField, brandIds and shopFilter come from the current options, categoryIds
     * too unless the filter option chose a category, and the remaining fields come from the filter
     * option and the card config.
     */
    fun applyFilterOption(filterOption: SearchFilterOption, productCardConfig: FeatureChecker) {
        val current = getQueryOptions()
        // The first twelve fields are copied from the current options, so categoryIds and brandIds
        // set just before by startSearch carry over.
        val options = SearchRequest(
            current.sortField,
            current.sortType,
            current.minPrice,
            current.maxPrice,
            current.payTypes,
            current.shippingTypes,
            current.categoryIds,
            current.brandIds,
            current.isFreeShipping,
            current.displayMode,
            current.primaryLabel,
            current.secondaryLabel
        )
        // shopFilter is not a constructor argument, so it is copied across on its own.
        options.shopFilter.addAll(current.shopFilter)
        // A categoryId of 0 keeps the copied categories; any other value replaces them with that
        // single id, so 12 gives ["12"].
        if (filterOption.categoryId != 0) {
            options.categoryIds.clear()
            options.categoryIds.add(filterOption.categoryId.toString())
        }
        options.minPrice = filterOption.lowerPrice
        options.maxPrice = filterOption.upperPrice
        options.payTypes.clear()
        options.payTypes.addAll(filterOption.payTypes)
        options.shippingTypes.clear()
        options.shippingTypes.addAll(filterOption.shippingTypes)
        options.isFreeShipping = filterOption.isFreeShipping
        options.sortType = filterOption.sortType
        options.selectedTags = filterOption.selectedTags
        // Display mode and both labels always come from productCardConfig and replace the values
        // copied from the current options.
        options.displayMode = productCardConfig.displayMode
        options.primaryLabel = productCardConfig.primaryLabel
        options.secondaryLabel = productCardConfig.secondaryLabel
        // Assigning the new request publishes it to queryOptionsLive observers.
        queryOptionsState.value = options
    }

    /** The keyword the page was opened for; startSearch searches it. */
    val keywordInput: MutableLiveData<String> = MutableLiveData()

    /** Sorts the results by [order]; the query options are posted again, which searches afresh. */
    fun setOrderBy(order: SortOrder) {
        sortState.value = order
        // Only sortField is set on the options object before it is assigned back; sortType stays
        // as it was.
        queryOptionsState.value = getQueryOptions().also { it.sortField = order }
    }

    /**
     * Searches keywordInput narrowed by [filterOption]: the categories, brands and store category
     * it was started from, and the tags chosen in a link as its first product tags.
     */
    fun startSearch(filterOption: SearchFilterOption, productCardConfig: FeatureChecker) {
        // An unset keywordInput makes the search keyword empty.
        keywordState.value = keywordInput.value.orEmpty()
        // Categories and brands are written before applyFilterOption copies them from the current
        // options; blank category strings and null brands are dropped, so category "a" with
        // subcategory "" gives ["a"].
        getQueryOptions().apply {
            categoryIds.clear()
            categoryIds.addAll(listOfNotNull(filterOption.category, filterOption.subcategory).filter { it.isNotEmpty() })
            brandIds.clear()
            brandIds.addAll(filterOption.brands.filterNotNull())
        }
        // selectedItemTags replaces selectedTags, and null becomes an empty list; a non-zero
        // categoryId then overrides the categories set just above.
        applyFilterOption(filterOption.copy(selectedTags = filterOption.selectedItemTags.orEmpty()), productCardConfig)
        // Runs after applyFilterOption, so the store category goes into the new options after the
        // shops copied from the old ones.
        if (filterOption.storeCategoryId != 0) getQueryOptions().shopFilter.add(filterOption.storeCategoryId.toString())
    }

    override fun onCleared() {
        // clear disposes every subscription but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Supplies a new empty event for emptyStateProvider.
     */
    private object EmptyStateFactory : () -> SingleLiveEvent<StabilityHolder> {
        override fun invoke(): SingleLiveEvent<StabilityHolder> {
            return SingleLiveEvent()
        }
    }

    /**
     * Supplies the event for defaultStateProvider, starting with a default FilterOptions.
     */
    private object DefaultStateFactory : () -> SingleLiveEvent<FilterOptions> {
        override fun invoke(): SingleLiveEvent<FilterOptions> {
            return SingleLiveEvent(FilterOptions())
        }
    }
}
