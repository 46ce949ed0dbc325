/*
 * Turns an element type name, an element id and an optional rule result into the matching UI info
 * object, or null for a type it does not handle. The base model comes from the component state
 * through mergeModels. When a non-null rule result is present, it is decoded into the same model
 * class. A new model is then built by reflection, with each constructor argument taken from the
 * decoded model and the state model used wherever that value is null. The file-level annotations
 * place these top-level functions in the JVM facade class ElementUtilsKt, which other files
 * declaring the same name and JvmMultifileClass can share.
 */
@file:JvmName("ElementUtilsKt")
@file:JvmMultifileClass

package com.quasatra.app.androiduicore.presentation.element.utils

import com.quasatra.app.androiduicore.misc.ConstructorPropertyLookup
import com.quasatra.app.androiduicore.misc.mergeModels
import com.quasatra.app.androiduicore.presentation.context.wrapper.KClassResolver
import com.quasatra.app.androiduicore.presentation.infra.component.ComponentState
import com.quasatra.app.androiduicore.ui.element.DCElementUIInfo
import com.quasatra.app.androiduicore.ui.element.leaf.DCIconInfo
import com.quasatra.app.androiduicore.ui.element.leaf.DCImageInfo
import com.quasatra.app.androiduicore.ui.element.leaf.DCInputInfo
import com.quasatra.app.androiduicore.ui.element.leaf.DCTextInfo
import com.quasatra.app.androiduicore.ui.element.leaf.video.DCVideoInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCBoxInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCButtonInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCColumnInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCGridInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCLinkInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.DCRowInfo
import com.quasatra.app.androiduicore.ui.element.xleaf.mesh.DCMeshAreaInfo
import com.quasatra.app.morpheus.misc.serializetion.json
import com.quasatra.app.morpheus.model.valueobject.BoxElementModel
import com.quasatra.app.morpheus.model.valueobject.ButtonElementModel
import com.quasatra.app.morpheus.model.valueobject.ColumnElementModel
import com.quasatra.app.morpheus.model.valueobject.ElementModel
import com.quasatra.app.morpheus.model.valueobject.GridElementModel
import com.quasatra.app.morpheus.model.valueobject.IconElementModel
import com.quasatra.app.morpheus.model.valueobject.ImageElementModel
import com.quasatra.app.morpheus.model.valueobject.InputElementModel
import com.quasatra.app.morpheus.model.valueobject.LinkElementModel
import com.quasatra.app.morpheus.model.valueobject.MeshAreaElementModel
import com.quasatra.app.morpheus.model.valueobject.RowElementModel
import com.quasatra.app.morpheus.model.valueobject.Style
import com.quasatra.app.morpheus.model.valueobject.TextElementModel
import com.quasatra.app.morpheus.model.valueobject.VideoElementModel
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * Builds the UI info for the given element type. The merged model is rebuilt through its
 * constructor, taking each property from the rule-mapped model and falling back to the
 * merged model where the mapped value is null.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadElementUIInfo(
    elementRef: String,
    localComponentUIState: ComponentState,
    elementId: String,
    mappedRuleResult: JsonElement?,
    style: Style?
): DCElementUIInfo? {
    // Dispatch is an exact, case-sensitive match on elementRef, and any name not listed reaches
    // the else branch and yields null. Each branch runs the same steps with its own model class
    // and info wrapper, and passes style through unchanged.
    return when (elementRef) {
        "MeshArea" -> {
            // A null here does not make the function return null. The branch still returns a
            // DCMeshAreaInfo, but with a null elementModel.
            val elementModel = localComponentUIState.mergeModels<MeshAreaElementModel>(elementId)
            // The rule result is only looked at when the state holds a model, so a rule result
            // with no state model behind it is ignored.
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    // A JSON null literal is treated the same as an absent rule result, so no
                    // decode is attempted on it and the state model stands in for the overlay.
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        // Any field missing from the JSON takes the default declared by the
                        // serializable class, and that value then beats the state model unless it
                        // is null. Decoding errors are not caught here and propagate out of this
                        // suspend function.
                        json.decodeFromJsonElement(MeshAreaElementModel.serializer(), mappedRuleResult)
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    // Properties are indexed by name so that ConstructorPropertyLookup can pair
                    // each constructor parameter with the property it reads.
                    val properties = MeshAreaElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(MeshAreaElementModel::class.java)
                    // Every parameter is put in the map passed to callBy, so Kotlin default
                    // argument values are never used. A property that is null in both models is
                    // passed as an explicit null.
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // Per parameter, the decoded value wins and the state value is only a
                        // fallback for null. For example, if the rule gives a property "B" and the
                        // state has "A", the result is "B". If the rule leaves another property
                        // null and the state has 3, the result is 3.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                // With no state model there is nothing to overlay, so the info object below is
                // built around a null model.
                null
            }
            // Only the merged model and the caller's style are passed in, and the rule result has
            // no other effect on the wrapper.
            DCMeshAreaInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        "Box" -> {
            // The Box branch repeats the MeshArea steps with BoxElementModel, so any change to the
            // merge rule has to be made in every branch to keep element types consistent.
            val elementModel = localComponentUIState.mergeModels<BoxElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        // The same serializer class is used for decoding as for the state model,
                        // which lets the property getters below read both objects.
                        json.decodeFromJsonElement(BoxElementModel.serializer(), mappedRuleResult)
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = BoxElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(BoxElementModel::class.java)
                    // When there is no rule result, elementModel1 is elementModel itself. Each
                    // argument then comes from the same object, and callBy still produces a new
                    // instance with the same values.
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // The unchecked cast to KProperty1<Any, *> lets one getter read both the
                        // decoded model and the state model even though they are declared with
                        // different static types.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }

            DCBoxInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        "Row" -> {
            // The Row branch follows the same steps as the branches above, using RowElementModel.
            val elementModel = localComponentUIState.mergeModels<RowElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        json.decodeFromJsonElement(RowElementModel.serializer(), mappedRuleResult)
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    // memberProperties includes every member property of the class, not just
                    // constructor ones. Only those that propertyFor matches to a parameter are
                    // read.
                    val properties = RowElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(RowElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }

            // A row with no state model still yields a DCRowInfo, so callers must handle a null
            // model inside a non-null result.
            DCRowInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        "Grid" -> {
            // The Grid branch uses GridElementModel, with the decoded rule result taking
            // precedence field by field.
            val elementModel = localComponentUIState.mergeModels<GridElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        json.decodeFromJsonElement(
                            GridElementModel.serializer(),
                            mappedRuleResult
                        )
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = GridElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(GridElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // Precedence is decided per constructor parameter, not per object, so a
                        // partial rule result can override just one field of a grid and keep the
                        // rest from state.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }

            // The grid info receives the merged model together with the unchanged style.
            DCGridInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        "Icon" -> {
            // The Icon branch uses IconElementModel, with the same state lookup and rule overlay.
            val elementModel = localComponentUIState.mergeModels<IconElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                // This branch declares the overlay as IconElementModel? rather than ElementModel?.
                // Reads go through the Any-typed getter, so the merge works the same way.
                val elementModel1: IconElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        json.decodeFromJsonElement(
                            IconElementModel.serializer(),
                            mappedRuleResult
                        )
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = IconElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(IconElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }

            // The icon info is built from the merged model and the caller's style.
            DCIconInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        "Link" -> {
            // The Link branch uses LinkElementModel, with the same state lookup and rule overlay.
            val elementModel = localComponentUIState.mergeModels<LinkElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        json.decodeFromJsonElement(
                            LinkElementModel.serializer(),
                            mappedRuleResult
                        )
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = LinkElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(LinkElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // A link field left null by the rule keeps the state value, so a rule
                        // cannot clear a field to null when the state has a value for it.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }

            // The link is given an empty action lambda, so activating it does nothing through this
            // path.
            DCLinkInfo(
                elementModel = mergedModel,
                style = style,
                action = {}
            )
        }

        "Text" -> {
            // The Text branch uses TextElementModel, with the same state lookup and rule overlay.
            val elementModel = localComponentUIState.mergeModels<TextElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        json.decodeFromJsonElement(
                            TextElementModel.serializer(),
                            mappedRuleResult
                        )
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = TextElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(TextElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // Each parameter triggers up to two reflective getter calls, one on the
                        // decoded model and, if that returns null, one on the state model.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }
            // The text info wraps the merged model, or null when the state had no text model for
            // elementId.
            DCTextInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        "Image" -> {
            // The Image branch uses ImageElementModel, with the same state lookup and rule
            // overlay.
            val elementModel = localComponentUIState.mergeModels<ImageElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        json.decodeFromJsonElement(
                            ImageElementModel.serializer(),
                            mappedRuleResult
                        )
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = ImageElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(ImageElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // Per-field precedence is the same as in the other branches: the rule
                        // value when non-null, otherwise the state value.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }

            // The image info receives the merged model and style.
            DCImageInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        "Input" -> {
            // The Input branch uses InputElementModel, with the same state lookup and rule
            // overlay.
            val elementModel = localComponentUIState.mergeModels<InputElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        json.decodeFromJsonElement(
                            InputElementModel.serializer(),
                            mappedRuleResult
                        )
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = InputElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(InputElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // Null fallback is checked per field, so fields the rule leaves null keep
                        // whatever value the state holds.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }
            // Like the link branch, the input is given an empty action lambda, so any action it
            // fires does nothing through this path.
            DCInputInfo(
                elementModel = mergedModel,
                style = style,
                action = {}
            )
        }

        "Video" -> {
            // The Video branch uses VideoElementModel, with the same state lookup and rule
            // overlay.
            val elementModel = localComponentUIState.mergeModels<VideoElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        json.decodeFromJsonElement(
                            VideoElementModel.serializer(),
                            mappedRuleResult
                        )
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = VideoElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(VideoElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // The same field-by-field precedence applies to the video model: the
                        // decoded value wins and the state value fills any null.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }
            // DCVideoInfo is built from the merged model and the caller's style.
            DCVideoInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        "Button" -> {
            // The Button branch uses ButtonElementModel, with the same state lookup and rule
            // overlay.
            val elementModel = localComponentUIState.mergeModels<ButtonElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        // Unlike Link and Input, the button branch passes no action to its info
                        // object.
                        json.decodeFromJsonElement(ButtonElementModel.serializer(), mappedRuleResult)
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = ButtonElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(ButtonElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // Same per-field precedence as the other branches: the rule value wins and
                        // the state value fills any null.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }
            DCButtonInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        "Column" -> {
            // The Column branch uses ColumnElementModel and ends the list of supported types.
            val elementModel = localComponentUIState.mergeModels<ColumnElementModel>(elementId)
            val mergedModel = if (elementModel != null) {
                val elementModel1: ElementModel? = when {
                    mappedRuleResult != null && mappedRuleResult !is JsonNull -> {
                        json.decodeFromJsonElement(ColumnElementModel.serializer(), mappedRuleResult)
                    }

                    else -> elementModel
                }
                if (elementModel1 != null) {
                    val properties = ColumnElementModel::class.memberProperties.associateBy { it.name }
                    val constructor = KClassResolver.constructorOf(ColumnElementModel::class.java)
                    constructor.callBy(constructor.parameters.associateWith { parameter ->
                        val property = ConstructorPropertyLookup.propertyFor(parameter, properties) as KProperty1<Any, *>
                        // As in every branch, a property null in both models reaches the
                        // constructor as null, because callBy receives every parameter.
                        property.get(elementModel1) ?: property.get(elementModel)
                    })
                } else {
                    elementModel
                }
            } else {
                null
            }
            // The column info wraps the merged model and style like the other wrappers.
            DCColumnInfo(
                elementModel = mergedModel,
                style = style
            )
        }

        else -> {
            // An unsupported elementRef returns null without reading the state or decoding the
            // rule result.
            null
        }
    }
}
