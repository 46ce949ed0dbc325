/*
 * Sorts promotions into four target-id sets by kind, then walks a category tree and gives each
 * category node a status drawn from those sets. classifyPromotions must run first, because
 * setPromotionStatus only reads the maps. Each map stores the target id string as both key and
 * value, so it works as a set.
 */
package app.promotion2;

import androidx.annotation.NonNull;

import com.torlanix.data.model.category.Category;
import com.torlanix.data.model.promotion.Promotion;

import java.util.ArrayList;
import java.util.HashMap;

import sidebaritem.CategoryNode;
import sidebaritem.PromotionTreeNode;
import app.promotion.status.PromotionStatus;
import app.view.helper.PromotionRules;

public final class PromotionTargetIndex {
    /**
     * Keys and values are the decimal string of a target id, for example 42L becomes "42".
     */
    public final HashMap<String, String> priceTargets = new HashMap<>();
    public final HashMap<String, String> qtyTargets = new HashMap<>();
    public final HashMap<String, String> rewardTargets = new HashMap<>();
    public final HashMap<String, String> freeGiftTargets = new HashMap<>();

    public static void addTargetIds(Promotion promotion, HashMap<String, String> targets) {
        for (Long l : promotion.PromotionTargetList) {
            // Keeps the first entry for a repeated id; because key and value are equal,
            // overwriting would change nothing either way.
            if (!targets.containsKey(String.valueOf(l))) {
                targets.put(String.valueOf(l), String.valueOf(l));
            }
        }
    }

    public final void classifyPromotions(@NonNull ArrayList<Promotion> promotions) {
        for (Promotion promotion : promotions) {
            String conditionTypeStr = promotion.PromotionConditionType;
            String discountType = promotion.PromotionConditionDiscountType;
            String targetType = promotion.PromotionTargetType;

            // First match wins: a promotion that passes several predicates lands only in the
            // earliest map, checked in the order price, quantity, reward, free gift.
            if (PromotionRules.isPricePromotion(conditionTypeStr, discountType)) {
                addTargetIds(promotion, priceTargets);
            } else if (PromotionRules.isQtyPromotion(conditionTypeStr, discountType)) {
                addTargetIds(promotion, qtyTargets);
            } else if (PromotionRules.isRewardPromotion(conditionTypeStr, discountType)) {
                addTargetIds(promotion, rewardTargets);
            } else if (PromotionRules.isFreeGiftPromotion(conditionTypeStr, discountType) && targetType.equals("Category")) {
                addTargetIds(promotion, freeGiftTargets);
            }
        }
    }

    public final void setPromotionStatus(CategoryNode node) {
        final Category category = node.category;
        // Precedence: quantity or price together with free gift gives PromotionAndFreeGift, free
        // gift alone gives FreeGift, quantity or price alone gives Promotion, and anything else
        // gives None. rewardTargets is never read here. For example, id 7 in priceTargets and
        // freeGiftTargets yields PromotionAndFreeGift.
        if ((qtyTargets.containsKey(String.valueOf(category.getCategoryId())) || priceTargets.containsKey(String.valueOf(category.getCategoryId()))) &&
                freeGiftTargets.containsKey(String.valueOf(category.getCategoryId()))) {
            node.status = PromotionStatus.PromotionAndFreeGift.name();
        } else if (freeGiftTargets.containsKey(String.valueOf(category.getCategoryId()))) {
            node.status = PromotionStatus.FreeGift.name();
        } else if (qtyTargets.containsKey(String.valueOf(category.getCategoryId()))
                || priceTargets.containsKey(String.valueOf(category.getCategoryId()))) {
            node.status = PromotionStatus.Promotion.name();
        } else {
            node.status = PromotionStatus.None.name();
        }

        // Recurses depth-first into CategoryNode children only; other child types and everything
        // below them are skipped.
        if (node.children != null && node.children.size() > 0) {
            for (PromotionTreeNode childNode : node.children) {
                if (childNode instanceof CategoryNode) {
                    setPromotionStatus((CategoryNode) childNode);
                }
            }
        }
    }
}
