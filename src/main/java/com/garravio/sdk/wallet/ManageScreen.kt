/*
 * Builds the wallet's manage screen in Jetpack Compose: a stored value card section, a credit card
 * section and a grid of tools, stacked in one vertically scrolling column. ManageScreen passes its
 * parameters down to private section composables. Taps come back out only through the callbacks,
 * mostly as ManageNavigateType values, so the screen keeps no state of its own. The selected
 * stored value card is an index held by the caller in OnCardSelectedHandler and changed through
 * onStoredValueIndexSelect. That index picks both the highlighted thumbnail and the card whose
 * number, balance and code are shown and sent by the action button.
 */
package com.garravio.sdk.wallet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import res.ColorRes
import app.wallet.ui.CreditCardData
import common.DrawableRes
import app.wallet.ui.ManageNavigateType
import app.wallet.ui.OnCardSelectedHandler
import app.wallet.ui.StoredValueCardData
import common.StringRes
import app.wallet.ui.ToolDataItem
import app.wallet.ui.WalletThemeColor
import common.dpTextSize
import common.onCardClick
import image.imageDrawableCard
import image.rememberModelPainter

/**
 * The order of the entries sets their order in the tools grid, from left to right. ToolsSection
 * uses three fixed columns and a 110dp height, and each ToolItem is also 110dp tall, so these
 * three fill exactly one row; a fourth entry would start a second row below that height.
 */
internal val menuItems = listOf(
	ToolDataItem(DrawableRes.icon_qrcode, StringRes.pay_offline_entry_title, ManageNavigateType.PayOffline),
	ToolDataItem(DrawableRes.icon_record, StringRes.records_entry_title, ManageNavigateType.TradesHistory),
	ToolDataItem(DrawableRes.icon_settings, StringRes.settings_entry_title, ManageNavigateType.Settings)
)

/**
 * A null storedValueCardList is handled as an empty card list. onStoredValueClicked receives the
 * code of the stored value card shown under the action button, or null when there are no cards.
 */
@Composable
internal fun ManageScreen(
	themeColor: WalletThemeColor,
	storedValueCardList: OnCardSelectedHandler?,
	onStoredValueIndexSelect: (Int) -> Unit,
	creditCardList: List<CreditCardData>,
	onNavigateItemClick: (ManageNavigateType) -> Unit,
	onStoredValueClicked: (String?) -> Unit
) {
	// Only primary, secondary and surface are replaced, and the children read exactly these.
	// Primary fills the stored value action button, secondary colours its label, and surface is
	// used as the text colour of the balances, so themeColor.highlight ends up as a text colour.
	MaterialTheme(
		colors = MaterialTheme.colors.copy(
			primary = Color(themeColor.primary),
			secondary = Color(themeColor.minor),
			surface = Color(themeColor.highlight),
		)
	) {
		// The tools grid inside is a lazy vertical layout. It can sit in this vertically scrolling
		// column only because it is given a fixed height; under the unbounded height that
		// verticalScroll passes down, Compose throws at measure time.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.verticalScroll(rememberScrollState())
				.padding(12.dp)
		) {
			StoredValueSection(
				storedValueCardList,
				onStoredValueIndexSelect,
				onNavigateItemClick,
				onStoredValueClicked
			)
			// Each section after the first gets a 12dp top padding, which spaces the three rounded
			// panels apart.
			CreditCardSection(
				creditCardList, onNavigateItemClick, Modifier.padding(top = 12.dp)
			)
			ToolsSection(Modifier.padding(top = 12.dp), onCardSelected = onNavigateItemClick)
		}
	}
}

/**
 * The header is always shown and opens CreditCardManage. An empty list shows a dashed placeholder
 * that opens AddCreditCard instead of the row of cards.
 */
@Composable
private fun CreditCardSection(
	creditCardList: List<CreditCardData>,
	onNavigateItemClick: (ManageNavigateType) -> Unit,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier.fillMaxWidth().background(colorResource(ColorRes.black_100), RoundedCornerShape(4.dp))
	) {
		ManageSectionHeader(stringResource(StringRes.manage_credit_card_section_title), stringResource(StringRes.manage_credit_card_entry)) {
			onNavigateItemClick(ManageNavigateType.CreditCardManage)
		}
		if (creditCardList.isEmpty()) {
			EmptyCreditCard {
				onNavigateItemClick(ManageNavigateType.AddCreditCard)
			}
		} else {
			LazyRow(
				contentPadding = PaddingValues(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 32.dp),
				horizontalArrangement = Arrangement.spacedBy(12.dp)
			) {
				// Items have no explicit key, so Compose tracks them by position in
				// creditCardList.
				items(creditCardList) { item ->
					CreditCardItem(item)
				}
			}
		}
	}
}

/**
 * Box stacks its children in call order, so the dashed border image fills the 72dp area first and
 * the centred plus icon and text are drawn over it. The click covers the whole box.
 */
@Composable
private fun EmptyCreditCard(onClick: () -> Unit) {
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.padding(horizontal = 16.dp, vertical = 32.dp)
			.height(72.dp)
			.onCardClick(true) { onClick() }
	) {
		Image(
			painter = rememberModelPainter(DrawableRes.dashed_rounded_border),
			contentDescription = "",
			modifier = Modifier.fillMaxSize()
		)
		Column(
			modifier = Modifier.fillMaxSize(),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Image(
				painter = painterResource(DrawableRes.icon_plus),
				contentDescription = "",
				modifier = Modifier.width(20.dp).height(20.dp),
				contentScale = ContentScale.FillHeight,
				colorFilter = ColorFilter.tint(colorResource(ColorRes.black_900))
			)
			Text(
				text = stringResource(StringRes.manage_empty_credit_card),
				modifier = Modifier.padding(horizontal = 15.dp),
				color = colorResource(ColorRes.black_800),
				fontSize = 13.dp.dpTextSize,
				lineHeight = 20.dp.dpTextSize,
				textAlign = TextAlign.Center
			)
		}
	}
}

/**
 * Each cell forwards its item's ManageNavigateType unchanged, so the meaning of a tap is set
 * entirely by menuItems.
 */
@Composable
private fun ToolsSection(
	modifier: Modifier = Modifier,
	onCardSelected: (ManageNavigateType) -> Unit
) {
	LazyVerticalGrid(
		columns = GridCells.Fixed(3),
		modifier = modifier.fillMaxWidth().height(110.dp).background(colorResource(ColorRes.black_100), RoundedCornerShape(4.dp))
	) {
		items(menuItems) { item ->
			ToolItem(
				drawable = item.drawableInt,
				title = stringResource(item.titleId),
			) {
				onCardSelected(item.type)
			}
		}
	}
}

/** The tools grid, by the name the wallet's composable lambdas call it. */
@Composable
internal fun toolsSection(modifier: Modifier, onCardSelected: (ManageNavigateType) -> Unit) = ToolsSection(modifier, onCardSelected)

/**
 * The 110dp height matches the height of the tools grid, so one row of items fills it. The title
 * is also used as the icon's content description.
 */
@Composable
internal fun ToolItem(
	drawable: Int,
	title: String,
	onClick: () -> Unit
) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.height(110.dp)
			.onCardClick(true) { onClick() },
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Image(
			painter = painterResource(drawable),
			contentDescription = title,
			modifier = Modifier.height(24.dp).width(24.dp),
			contentScale = ContentScale.FillHeight,
			colorFilter = ColorFilter.tint(colorResource(ColorRes.black_900))
		)
		Text(
			text = title,
			color = colorResource(ColorRes.black_900),
			fontSize = 13.dp.dpTextSize,
			lineHeight = 20.dp.dpTextSize,
			textAlign = TextAlign.Center
		)
	}
}

/**
 * SpaceBetween puts the title on the left and the entry link on the right. Only the inner
 * right-hand row carries the click, so tapping the title does nothing.
 */
@Composable
private fun ManageSectionHeader(
	title: String,
	entryTitle: String,
	onClick: () -> Unit
) {
	Row(
		modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.SpaceBetween
	) {
		Text(
			text = title,
			modifier = Modifier.padding(end = 10.dp),
			color = colorResource(ColorRes.black_900),
			fontSize = 16.dp.dpTextSize,
			lineHeight = 24.dp.dpTextSize
		)
		Row(
			modifier = Modifier.onCardClick(true, onClick),
			horizontalArrangement = Arrangement.End,
			verticalAlignment = Alignment.CenterVertically
		) {
			// weight(1f) lets the entry text take the width left in the inner row and end in an
			// ellipsis on a single line, while the 18dp arrow keeps its size.
			Text(
				text = entryTitle,
				modifier = Modifier.weight(1f),
				color = colorResource(ColorRes.black_700),
				fontSize = 12.dp.dpTextSize,
				lineHeight = 28.dp.dpTextSize,
				overflow = TextOverflow.Ellipsis,
				textAlign = TextAlign.End,
				maxLines = 1
			)
			Image(
				painter = painterResource(DrawableRes.icon_common_right_tiny),
				contentDescription = entryTitle,
				modifier = Modifier.height(18.dp).width(18.dp),
				contentScale = ContentScale.FillHeight,
				colorFilter = ColorFilter.tint(colorResource(ColorRes.black_700))
			)
		}
	}
}

/**
 * Shows a fixed 124 by 77dp tile: bank name, an optional default label, an optional tag chip and
 * the card number in a column. The brand logo is overlaid on the same area and pinned to the
 * bottom-end corner by a second, full-size Box.
 */
@Composable
private fun CreditCardItem(
	item: CreditCardData
) {
	Box(
		modifier = Modifier
			.height(77.dp)
			.width(124.dp)
			.border(
				1.dp,
				colorResource(ColorRes.black_300),
				RoundedCornerShape(8.dp)
			)
	) {
		Column(
			modifier = Modifier.fillMaxWidth().padding(8.dp)
		) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically
			) {
				Text(
					text = item.bank,
					modifier = Modifier.weight(1f),
					color = colorResource(ColorRes.black_900),
					fontSize = 12.dp.dpTextSize,
					lineHeight = 18.dp.dpTextSize,
					fontWeight = FontWeight.Bold,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1
				)
				// The bank name has weight(1f), so when the default label appears it keeps its
				// width and the bank name is cut with an ellipsis instead.
				if (item.isDefault) {
					Text(
						text = stringResource(StringRes.default_credit_card),
						color = colorResource(ColorRes.black_600),
						fontSize = 11.dp.dpTextSize,
						lineHeight = 18.dp.dpTextSize
					)
				}
			}
			// The tag chip is drawn only when tag is non-null; an empty string still draws an
			// empty chip.
			item.tag?.let {
				Text(
					text = it,
					modifier = Modifier
						.background(colorResource(ColorRes.black_300), RoundedCornerShape(4.dp))
						.padding(horizontal = 4.dp),
					color = colorResource(ColorRes.black_700),
					fontSize = 11.dp.dpTextSize,
					lineHeight = 18.dp.dpTextSize
				)
			}
			Text(
				text = item.cardNumber,
				modifier = Modifier,
				color = colorResource(ColorRes.black_700),
				fontSize = 12.dp.dpTextSize,
				lineHeight = 18.dp.dpTextSize
			)
		}
		Box(
			modifier = Modifier.fillMaxSize(),
			contentAlignment = Alignment.BottomEnd
		) {
			// Only four CreditCardType results map to a logo; any other result gives null, and
			// then no image is drawn.
			val logo = when (CreditCardType.find(item.cardBrand)) {
				CreditCardType.UnionPay -> DrawableRes.icon_unionpay
				CreditCardType.Visa -> DrawableRes.icon_visa
				CreditCardType.JCB -> DrawableRes.icon_jcb
				CreditCardType.MasterCard -> DrawableRes.icon_master
				else -> null
			}
			logo?.let {
				Image(
					painter = painterResource(it),
					contentDescription = "",
					modifier = Modifier.width(30.dp).padding(end = 8.dp, bottom = 8.dp),
					contentScale = ContentScale.Fit
				)
			}
		}
	}
}

/**
 * The selected index is used twice. StoredValueCards uses it only to compare against positions,
 * while the card info indexes the list with it, falling back to 0 when it is null. With three
 * cards and index 2, the third card is highlighted and its details are shown. With a null index,
 * no thumbnail is highlighted, but the first card's details still appear. When the list is
 * non-empty, the index must lie within it, or the direct list access throws.
 */
@Composable
private fun StoredValueSection(
	storedValueCardList: OnCardSelectedHandler?,
	selectCard: (Int) -> Unit,
	onNavigateItemClick: (ManageNavigateType) -> Unit,
	onStoredValueClicked: (String?) -> Unit,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier
			.fillMaxWidth()
			.background(colorResource(ColorRes.black_100), RoundedCornerShape(4.dp))
	) {
		ManageSectionHeader(stringResource(StringRes.manage_stored_value_section_title), stringResource(StringRes.manage_member_cards_entry)) {
			onNavigateItemClick(ManageNavigateType.StoredValueManage)
		}

		val cardList = storedValueCardList?.cards ?: emptyList()
		StoredValueCards(cardList, storedValueCardList?.selectedIndex, selectCard)
		// The item passed is null only for an empty list. This is what keeps requireNotNull in
		// StoredValueCardInfo from failing, since the multiple-card flag is true only when the
		// list has two or more cards.
		StoredValueCardInfo(
			cardList.size > 1,
			if (cardList.isEmpty()) null else cardList[storedValueCardList?.selectedIndex ?: 0],
			onStoredValueClicked
		)
	}
}

/**
 * Zero or one card uses the detailed single layout, which also covers the empty case through
 * firstOrNull returning null. Two or more cards become a selectable horizontal row that reports
 * the tapped position through onIndexSelect.
 */
@Composable
private fun StoredValueCards(
	storedValueCardList: List<StoredValueCardData>,
	selectedIndex: Int?,
	onIndexSelect: (Int) -> Unit
) {
	if (storedValueCardList.size <= 1) {
		SingleStoredValueCard(storedValueCardList.firstOrNull())
	} else {
		LazyRow(
			contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 20.dp),
			horizontalArrangement = Arrangement.spacedBy(15.dp),
			verticalAlignment = Alignment.CenterVertically
		) {
			itemsIndexed(storedValueCardList) { index, item ->
				StoredValueCardItem(item, selectedIndex == index) {
					onIndexSelect(index)
				}
			}
		}
	}
}

/**
 * With a null item, the image falls back to the default member card drawable, the number shows "-"
 * and the balance shows the TWD symbol, a space and "-".
 */
@Composable
private fun SingleStoredValueCard(item: StoredValueCardData?) {
	Row(
		modifier = Modifier.padding(16.dp),
		horizontalArrangement = Arrangement.Start
	) {
		Surface(
			shape = RoundedCornerShape(5.dp),
			border = BorderStroke(1.dp, colorResource(ColorRes.black_300)),
		) {
			imageDrawableCard(
				model = item?.imageUrl,
				contentDescription = "",
				modifier = Modifier.height(54.dp).width(82.dp),
				placeHolderPainter = painterResource(DrawableRes.member_card_default),
				errorPainter = painterResource(DrawableRes.member_card_default),
				contentScale = ContentScale.FillHeight
			)
		}
		Column(
			modifier = Modifier.padding(start = 10.dp)
		) {
			Row(
				modifier = Modifier.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically,
			) {
				Text(
					text = stringResource(StringRes.stored_value_card_number),
					modifier = Modifier.width(78.dp),
					color = colorResource(ColorRes.black_700),
					fontSize = 11.dp.dpTextSize,
					lineHeight = 16.dp.dpTextSize,
				)
				Text(
					text = item?.number ?: "-",
					color = colorResource(ColorRes.black_800),
					fontSize = 16.dp.dpTextSize,
					lineHeight = 24.dp.dpTextSize,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1
				)
			}
			Row(
				modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				Text(
					text = stringResource(StringRes.stored_value_amount),
					modifier = Modifier.width(78.dp),
					color = colorResource(ColorRes.black_700),
					fontSize = 11.dp.dpTextSize,
					lineHeight = 16.dp.dpTextSize,
				)
				// The fallback balance is built by joining the two parts with a single space.
				Text(
					text = item?.amount ?:
					listOf(StoredValueDeposit.TWD.symbol, "-").joinToString(" "),
					color = MaterialTheme.colors.surface,
					fontSize = 16.dp.dpTextSize,
					lineHeight = 24.dp.dpTextSize,
				)
			}
		}
	}
}

/** A stored value card of the manage screen's row, by the name the wallet's composable lambdas call it. */
@Composable
internal fun storedValueCardItem(item: StoredValueCardData, selected: Boolean, onClick: () -> Unit) = StoredValueCardItem(item, selected, onClick)

/**
 * A selected card is 54dp tall, fully opaque, more rounded and raised by 5dp of elevation. An
 * unselected card is 40dp tall, half transparent, flat and less rounded. The row centres its items
 * vertically, so the selected card stands out above and below its neighbours. The click sits on
 * the image inside the Surface.
 */
@Composable
private fun StoredValueCardItem(
	item: StoredValueCardData,
	selected: Boolean,
	onClick: () -> Unit
) {
	val cardHeight = if (selected) 54.dp else 40.dp
	Surface(
		modifier = Modifier.alpha(if (selected) 1f else 0.5f),
		shape = RoundedCornerShape(if (selected) 5.dp else 3.dp),
		border = BorderStroke(1.dp, colorResource(ColorRes.black_300)),
		elevation = if (selected) 5.dp else 0.dp
	) {
		imageDrawableCard(
			model = item.imageUrl,
			contentDescription = "",
			modifier = Modifier.height(cardHeight).onCardClick(true, onClick),
			placeHolderPainter = painterResource(DrawableRes.member_card_default),
			errorPainter = painterResource(DrawableRes.member_card_default),
			contentScale = ContentScale.FillHeight
		)
	}
}

/**
 * The flag is true only for two or more cards. In that case a divider and the selected card's
 * number and balance are drawn here, because the row above shows only images. With one card or
 * none, those details are already in SingleStoredValueCard, and only the action button is drawn.
 */
@Composable
private fun StoredValueCardInfo(showStoredValueHintForMultiple: Boolean, item: StoredValueCardData?, onStoredValueClicked: (String?) -> Unit, modifier: Modifier = Modifier) {
	if (showStoredValueHintForMultiple) {
		Divider(
			modifier = Modifier.fillMaxWidth(),
			color = colorResource(ColorRes.black_300)
		)
	}
	Column(
		modifier = modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
		verticalArrangement = Arrangement.Top
	) {
		// With several cards the selected card's number and balance are listed above the action button
		if (showStoredValueHintForMultiple) {
			// requireNotNull throws IllegalArgumentException on null. StoredValueSection never
			// passes null while the flag is true.
			val i = requireNotNull(item)
			Row(
				modifier = Modifier.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically,
			) {
				Text(
					text = stringResource(StringRes.stored_value_card_number),
					modifier = Modifier.width(78.dp),
					color = colorResource(ColorRes.black_700),
					fontSize = 11.dp.dpTextSize,
					lineHeight = 16.dp.dpTextSize,
				)
				Text(i.number, color = colorResource(ColorRes.black_800), fontSize = 16.dp.dpTextSize, lineHeight = 24.dp.dpTextSize)
			}
			Row(
				modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 8.dp),
				verticalAlignment = Alignment.CenterVertically,
			) {
				Text(
					text = stringResource(StringRes.stored_value_amount),
					modifier = Modifier.width(78.dp),
					color = colorResource(ColorRes.black_700),
					fontSize = 11.dp.dpTextSize,
					lineHeight = 16.dp.dpTextSize,
				)
				Text(
					text = i.amount,
					color = MaterialTheme.colors.surface,
					fontSize = 16.dp.dpTextSize,
					lineHeight = 24.dp.dpTextSize,
				)
			}
		}
		// The button is drawn even when there are no cards; in that case the tap reports a null
		// code.
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.height(30.dp)
				.background(MaterialTheme.colors.primary, RoundedCornerShape(5.dp))
				.onCardClick(true) { onStoredValueClicked(item?.code) },
			contentAlignment = Alignment.Center
		) {
			Text(stringResource(StringRes.stored_value_action), color = MaterialTheme.colors.secondary, fontSize = 14.dp.dpTextSize, lineHeight = 18.dp.dpTextSize)
		}
	}
}
