/*
 * Tells whether an interface member is a function matching Object's equals, hashCode or toString
 * by name and parameters; equals additionally needs its checked parameter type to resolve to the
 * java.lang.Object class.
 */
package reflect.util

private fun hasObjectParameter(function: FunctionDeclaration): Boolean =
    ((function.valueParameters().k5()?.type as? ClassifierType)
        ?.classifier() as? ClassDeclaration)
        ?.fqName()
        ?.b() == "java.lang.Object"

private fun isObjectMethodSignature(function: FunctionDeclaration): Boolean =
    when (function.name.b()) {
        "equals" -> hasObjectParameter(function)
        "hashCode" -> function.valueParameters().isEmpty()
        "toString" -> function.valueParameters().isEmpty()
        else -> false
    }

fun CallableDeclaration.isObjectMethodOverride(): Boolean =
    owner().isInterface() && (this is FunctionDeclaration && isObjectMethodSignature(this))
