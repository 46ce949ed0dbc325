/*
 * Holds the settings of a scroll box element as a kotlinx-serializable data class. It extends
 * ElementModel, and its defaults fill in any field that the decoded input leaves out.
 */
package com.quasatra.app.morpheus.model.valueobject

import com.quasatra.app.morpheus.misc.serializetion.DisplayPropSerializer
import com.quasatra.app.morpheus.misc.serializetion.StringUnionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * spaceBetween is the only constructor parameter without a default. Code must always pass it, and
 * decoding requires it unless the Json config treats missing nullable fields as null.
 */
@Serializable
data class ScrollBoxElementModel(
	override val elementType: String = "ScrollBox",

	/// 指示器样式
	val indicatorType: IndicatorType? = null,

	/// 样式值：指示器|切换按钮
	/// 具体根据样式{indicatorType、preNextType}配置显示
	val itemSize: Int = 33,
	/// 分页情况-每页items个数
	val itemPerLine: Int? = 1,
	/// 样式值: container容器
	val spaceBetween: Int?,

	val preNextType: PreNextType = PreNextType.display,
	/// 分页情况-宽高比 w/h
	val ratio: Double = 1.8,


	/*container属性*/
	// 滚动方向
	val scrollDirection: ScrollDirection = ScrollDirection.horizontal,

	/*公共属性*/
	@Serializable(with = DisplayPropSerializer::class)
	val displayWidth: DisplayProp? = null,
	@Serializable(with = DisplayPropSerializer::class)
	val displayHeight: DisplayProp? = null,

	override val properties: String? = null,

	/// 元素实时可更新状态存储
	val state: ElementModelState? = null,

	/// 配置数据源
	override val dataSource: String? = null,
	/// 配置数据绑定
	@Serializable(with = StringUnionSerializer::class)
	override val dataMapping: List<String>? = null,
	// 是否展示
	override val visible: Boolean = true,
	/// 动画：显示
	override val onAppear: OnAppear? = null,
) : ElementModel() {
	/**
	 * The SerialName values set the exact text names, such as "shortLine". With default settings,
	 * any other string fails to decode.
	 */
	@Serializable
	enum class IndicatorType {
		@SerialName("longLine")
		LongLine,
		@SerialName("shortLine")
		ShortLine,
		/**
		 * "none" is an explicit choice, separate from leaving indicatorType null.
		 */
		@SerialName("none")
		None,
	}
}
