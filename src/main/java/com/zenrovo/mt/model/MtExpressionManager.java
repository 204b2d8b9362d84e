package com.zenrovo.mt.model;

import java.util.List;

public class MtExpressionManager {

    private List<MtExpression> expressions;

    public List<MtExpression> getExpressions() {
        return expressions;
    }

    public void setExpressions(List<MtExpression> expressions) {
        this.expressions = expressions;
    }

    /**
     * Returns the first expression whose name equals the argument, or null; throws if expressions
     * is unset or name is null.
     */
    MtExpression findExpression(String name) {
        for (MtExpression expression : expressions) {
            if (name.equals(expression.getName())) {
                return expression;
            }
        }
        return null;
    }
}
