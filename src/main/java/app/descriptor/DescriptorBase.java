/*
 * Adapts the single object held in wrapped to several interfaces. Host accessors read fields of an
 * AppHost. The annotation-argument visitor collects strings into a list and hands them to the
 * subclass's setValues at visitEnd. getType and getAnnotations return a wrapped KotlinType or
 * Annotations. Tables and tokens go through AppHost.ensureCreated or ensureInitialized before they
 * are returned. Null constructor arguments and null results are reported through the two static
 * report methods, which always throw.
 */
package app.descriptor;

import com.google.android.gms.common.internal.Preconditions;

import app.loader.PackageLoader;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import android.content.Context;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

import com.google.firebase.messaging.w_2;

import app.analytics.RequirementTable;
import app.analytics.StringTable;
import app.analytics.TypeTable;
import app.analytics.Token2;
import app.analytics.AppHost;
import app.analytics.FlagProvider;
import app.analytics.HostComponent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor;

/**
 * One class serves several roles; wrapped holds an AppHost, an ArrayList, a LinkedHashMap, a
 * KotlinType or an Annotations depending on the constructor used. Each accessor casts wrapped to
 * its own expected type, so calling one that does not match the constructor throws
 * ClassCastException.
 */
public abstract class DescriptorBase implements TypedValue, kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated, HostComponent, AnnotationArrayArgumentVisitor {
    /**
     * Set only by a constructor; the no-argument constructor leaves it null, so AppHost accessors
     * and visit then throw NullPointerException, and getType or getAnnotations report a null
     * result.
     */
    public Object wrapped;

    @Override
    public Context getContext() {
        return ((AppHost) this.wrapped).context;
    }

    @Override
    public PackageLoader getPackageLoader() {
        return ((AppHost) this.wrapped).packageLoader;
    }

    public abstract String describe();

    @Override
    public app.source.AnnotationSource getAnnotationSource() {
        return ((AppHost) this.wrapped).annotationSource;
    }

    public RequirementTable getRequirementTable() {
        RequirementTable requirementTable = ((AppHost) this.wrapped).requirementTable;
        // The table passes through AppHost.ensureCreated before it is handed out, as in
        // getTypeTable.
        AppHost.ensureCreated(requirementTable);
        return requirementTable;
    }

    public abstract void handleMessage(w_2 message);

    public abstract void setValues(String[] values);

    public FlagProvider getNameResolver() {
        return ((AppHost) this.wrapped).flagProvider;
    }

    @Override
    public void visit(Object value) {
        ArrayList<String> arrayList;
        // Non-string arguments are dropped, so only strings reach the list that visitEnd turns
        // into an array. This needs the list from constructor kind 5; a map here throws
        // ClassCastException.
        if (!((value instanceof String))) {
            return;
        }
        arrayList = (ArrayList) this.wrapped;
        arrayList.add((String) value);
    }

    public void clearHandle() {
        // Clears the same token that getDelegate returns, after the same ensureInitialized check.
        Token2 token = ((AppHost) this.wrapped).token;
        AppHost.ensureInitialized(token);
        token.clear();
    }

    @Override
    public Token2 getDelegate() {
        Token2 token = ((AppHost) this.wrapped).token;
        AppHost.ensureInitialized(token);
        return token;
    }

    /**
     * Class literals and enum entries are ignored, so they never reach setValues.
     */
    @Override
    public void visitClassLiteral(kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue value) {
    }

    @Override
    public void visitEnum(kotlin.reflect.jvm.internal.impl.name.ClassId typeRef, kotlin.reflect.jvm.internal.impl.name.Name identifier) {
    }

    public TypeTable getTypeTable() {
        TypeTable typeTable = ((AppHost) this.wrapped).typeTable;
        AppHost.ensureCreated(typeTable);
        return typeTable;
    }

    @Override
    public void visitEnd() {
        // Strings keep the order in which visit added them; an argument with no strings gives
        // setValues an empty array.
        setValues((String[]) ((ArrayList) this.wrapped).toArray(new String[0]));
    }

    @Override
    public AnnotationArgumentVisitor visitAnnotation(kotlin.reflect.jvm.internal.impl.name.ClassId typeRef) {
        // Returns no visitor for nested annotations, so their arguments are not collected.
        return null;
    }

    @Override
    public Annotations getAnnotations() {
        Annotations annotations = (Annotations) this.wrapped;
        // reportAnnotationsNull(1) throws IllegalStateException, so the throw below is never
        // reached.
        if (annotations == null) {
            reportAnnotationsNull(1);
            throw null;
        }
        return annotations;
    }

    @Override
    public KotlinType getType() {
        KotlinType type = (KotlinType) this.wrapped;
        if (type == null) {
            // reportReceiverNull(1) throws IllegalStateException naming getType; the throw below
            // is never reached.
            reportReceiverNull(1);
            throw null;
        }
        return type;
    }

    public DescriptorBase(AppHost appHost) {
        this.wrapped = appHost;
        // checkNotNull rejects a null host.
        Preconditions.checkNotNull(appHost);
    }

    // Kind 5 collects values into a list; every other kind uses a map.
    public DescriptorBase(int kind) {
        // Only the kind 5 list works with visit and visitEnd.
        switch (kind) {
            case 5:
                this.wrapped = new ArrayList();
                return;
            default:
                this.wrapped = new LinkedHashMap();
                return;
        }
    }

    public DescriptorBase() {
    }

    @Override
    public StringTable getStringTable() {
        StringTable stringTable = ((AppHost) this.wrapped).stringTable;
        AppHost.ensureInitialized(stringTable);
        return stringTable;
    }

    public DescriptorBase(KotlinType receiverType) {
        // A null type throws IllegalArgumentException from reportReceiverNull(0) before wrapped is
        // set.
        if (receiverType == null) {
            reportReceiverNull(0);
            throw null;
        }
        this.wrapped = receiverType;
    }

    public DescriptorBase(Annotations annotations) {
        // A null argument throws IllegalArgumentException from reportAnnotationsNull(0) before
        // wrapped is set.
        if (annotations == null) {
            reportAnnotationsNull(0);
            throw null;
        }
        this.wrapped = annotations;
    }

    // Index 1 reports a null return value; any other index a null constructor argument.
    public static void reportAnnotationsNull(int index) {
        // Example: index 0 gives "Argument for @NotNull parameter 'annotations' of
        // …/AnnotatedImpl.<init> must not be null".
        String format = index != 1 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[index != 1 ? 3 : 2];
        if (index == 1) {
            args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
            args[1] = "getAnnotations";
        } else {
            args[0] = "annotations";
            args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl";
            args[2] = "<init>";
        }
        String message = String.format(format, args);
        // A null argument becomes IllegalArgumentException and a null result
        // IllegalStateException; the method never returns normally.
        throw index != 1 ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    // Indexes 1 and 2 report a null return value; any other index a null constructor argument.
    public static void reportReceiverNull(int index) {
        // Example: index 2 gives "@NotNull method …/AbstractReceiverValue.getOriginal must not
        // return null", while index 0 names parameter receiverType of <init>.
        String format = (index != 1 && index != 2) ? "Argument for @NotNull parameter '%s' of %s.%s must not be null" : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[(index != 1 && index != 2) ? 3 : 2];
        // The first format argument is the class for result cases and the parameter name for
        // argument cases.
        switch (index) {
            case 1:
            case 2:
                args[0] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
                break;
            default:
                args[0] = "receiverType";
                break;
        }
        if (index == 1) {
            args[1] = "getType";
        } else if (index == 2) {
            args[1] = "getOriginal";
        } else {
            args[1] = "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue";
        }
        if (index != 1 && index != 2) {
            args[2] = "<init>";
        }
        String message = String.format(format, args);
        throw (index != 1 && index != 2) ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }
}
