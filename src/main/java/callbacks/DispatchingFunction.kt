/*
 * Packs many unrelated one-argument callbacks into one function object: the constructor stores a
 * captured object and a case number, and each call to invoke casts both the captured object and
 * the argument to the types that case expects and runs that case's body. Cases 0 to 28 are matched
 * one by one, and any other number falls to the final branch. The cases cover text-edit logging,
 * type refinement and erasure, result wrapping, observer recording, a WebSocket upgrade request,
 * dependency registration, graphics-layer setup, future completion and reflection-based member
 * filters. Nothing is shared between cases except the captured object, so a wrong pairing of
 * capture and case number shows up only as a ClassCastException when the function is called.
 */
package callbacks

import android.app.Application
import android.content.Context
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import annotations.AnnotationMapper
import attributes.TypeAttributes
import attributes.TypeMode
import builtins.BuiltinKind
import collection.ObjectCollection
import collection.ValueCounter
import com.google.android.gms.internal.measurement.H1_2
import com.google.firebase.messaging.p_2
import common.CommonProjections
import common.LayerModifier
import common.LayerScope
import common.TypeParameterResolver
import concurrent.TaskRunner
import connect.SocketStarter
import connection.HttpCall
import definition.Definition
import definition.DefinitionKind
import descriptors.CallableMember
import descriptors.ClassifierDescriptor
import descriptors.Declaration
import descriptors.ModuleUnit
import descriptors.TypeParameter
import drawing.DrawAction
import erasure.ErasureComputer
import events.ScopeEvent
import factory.SingletonFactory
import focus.FocusNode
import focus.FocusStatus
import futures.ResultFuture
import handling.Handler
import http.HttpClient
import http.HttpProtocol
import impl.FunctionImpl
import impl.ModuleImpl
import impl.PackageView
import impl.PackageViewFactory
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import keys.DefinitionKeys
import kotlin.jvm.internal.Lambda
import lazytypes.LazyClassDescriptor
import lazytypes.LazyMemberScope
import lazytypes.LazyTypeParameter
import lazytypes.MemberFilterHolder
import mapping.SpecialNames
import metrics.Metrics
import module.DiModule
import names.QualifiedName
import naming.Names
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import node.IndexedLambda
import node.NodeController
import outcome.Failure
import outcome.PayloadInput
import outcome.Success
import packages.PackageSettings
import reflection.ReflectAnnotation
import reflection.ReflectClass
import reflection.ReflectClassifierType
import reflection.ReflectMethod
import reflection.ReflectParameter
import reflection.ReflectTypeParameter
import refinement.TypeRefiner
import registry.Scopes
import resolution.LazyAnnotations
import resolution.ResolverComponents
import resolve.ClassIds
import scopes.DeclarationOwner
import signatures.Signatures
import snapshot.ObserverRegistry
import socket.SocketConfig
import state.ValueRegistry
import style.Tokens
import support.Builder
import typeutil.TypeUtils
import types.AbstractConstructor
import types.ConstructorSubstitution
import types.FlatType
import types.IntersectionSet
import types.ParameterRequest
import types.PlainType
import types.ProjectionFactory
import types.Substitutor
import types.SupertypeSnapshot
import types.TypeChecks
import types.TypeNode
import websocket.SocketSession
import work.FutureBridge
import java.lang.reflect.Method
import java.net.ProtocolException
import java.security.SecureRandom
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/** Single-argument function whose behaviour is selected by [caseId]. */
class DispatchingFunction(val capture: Any?, val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Keeps only the command as the capture and selects case 1, so later calls compare each logged
     * command with this one; the holder argument is not stored.
     */
    constructor(command: EditCommand, holder: H1_2) : this(command, 1)

    /**
     * Keeps only the descriptor and selects case 29, which has no explicit branch and so runs the
     * final else branch; the mode, type and attributes are not stored.
     */
    constructor(descriptor: ClassifierDescriptor, mode: TypeMode, type: PlainType, attributes: TypeAttributes) :
        this(descriptor, 29)

    /**
     * Picks the branch by caseId on every call. Each branch casts capture and obj without checking
     * them first, so an argument of the wrong type throws ClassCastException and does not fall
     * through to another branch.
     */
    override fun invoke(obj: Any?): Any? {
        return when (caseId) {
            // Hands the argument to the captured receiver and returns Unit, so the caller gets no
            // value back.
            0 -> {
                (capture as ValueReceiver).receive(obj)
                Unit
            }
            // Builds one log line for an edit command and prefixes it with " > " when it is the
            // same instance as the captured command, or with three spaces otherwise, so the lines
            // stay aligned.
            1 -> {
                val command = obj as EditCommand
                // Commit and composing-text commands report only the text length and the cursor
                // position, not the text itself. The other known commands use their own toString
                // or a fixed label, and unknown subclasses are named by their simple class name.
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.annotatedString.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                (if (capture as EditCommand === command) " > " else "   ") + description
            }
            // Computes the final supertype list for a type constructor and stores it back into the
            // snapshot that was passed in.
            2 -> {
                val supertypes = obj as SupertypeSnapshot
                val constructor = capture as AbstractConstructor
                // The loop check runs before the supertypes are read.
                constructor.loopChecker()
                var all: Collection<*> = supertypes.all
                // An empty supertype list is replaced by the constructor's default supertype as a
                // one-element list, or by an empty list when there is no default.
                if (all.isEmpty()) {
                    val defaultType = constructor.defaultSupertype()
                    val fallback = if (defaultType != null) TypeUtils.listOfSingle(defaultType) else null
                    all = fallback ?: emptyList<Any?>()
                }
                // Reuses the collection when it is already a List and copies it only otherwise.
                val list = all as? List<*> ?: all.toList()
                supertypes.filtered = constructor.processSupertypes(list)
                Unit
            }
            // Refines every member of an intersection with the given refiner and returns the
            // resulting type.
            3 -> {
                val refiner = obj as TypeRefiner
                val intersection = capture as IntersectionSet
                // changed is set inside the map lambda, so it ends up true exactly when the
                // intersection has at least one member. An empty intersection is returned
                // unchanged.
                var changed = false
                val refinedTypes = intersection.members.map { type ->
                    changed = true
                    (type as TypeNode).refine(refiner)
                }
                var refinedSet: IntersectionSet? = null
                // The new set keeps the refined alternative and uses a LinkedHashSet, which drops
                // refined duplicates and keeps the first-seen order. For example, members A and B
                // that both refine to C give the set {C}.
                if (changed) {
                    val alternative = intersection.alternative?.refine(refiner)
                    refinedTypes.isEmpty()
                    val typeSet = LinkedHashSet(refinedTypes)
                    typeSet.hashCode()
                    refinedSet = IntersectionSet(typeSet)
                    refinedSet.alternative = alternative
                }
                (refinedSet ?: intersection).toType()
            }
            // Computes the erased type of a type parameter while tracking which parameters are
            // already being erased.
            4 -> {
                val request = obj as ParameterRequest
                val erasure = capture as ErasureComputer
                val typeParameter = request.typeParameter
                val attributes = request.attributes
                val visited = attributes.visited
                val result: TypeNode
                // If the parameter's original is already in the visited set, the recursion stops
                // here with the plain erased type for these attributes.
                if (visited != null && visited.contains(typeParameter.original())) {
                    result = erasure.erasedType(attributes)
                } else {
                    val defaultType = typeParameter.defaultType()
                    val parameters = LinkedHashSet<TypeParameter>()
                    // Collects every type parameter that occurs in the parameter's default type,
                    // so that each one can be given a projection.
                    TypeUtils.collectTypeParameters(defaultType, defaultType, parameters, visited)
                    val substitutionMap = parameters.associate { parameter ->
                        val projection = if (visited != null && visited.contains(parameter)) {
                            ProjectionFactory.forVisited(parameter, attributes)
                        } else {
                            val nestedVisited = attributes.visited
                            CommonProjections.compute(
                                parameter, attributes, erasure,
                                erasure.erase(
                                    parameter,
                                    TypeAttributes.copy(
                                        attributes, 0, false,
                                        if (nestedVisited != null) nestedVisited + typeParameter else setOf(typeParameter),
                                        null, 47
                                    )
                                )
                            )
                        }
                        // Keys each projection by the parameter's type constructor, which is the
                        // key the substitution looks up.
                        parameter.typeConstructor() to projection
                    }
                    val substitution = ConstructorSubstitution(substitutionMap, 1)
                    val substitutor = Substitutor(substitution)
                    val upperBounds = typeParameter.upperBounds
                    // Substitutes the collected projections into the declared upper bounds.
                    val bounds = erasure.upperBoundsOf(substitutor, upperBounds, attributes)
                    // Exactly one computed bound becomes the result, and more than one throws.
                    // When no bound is computed, the result falls back to the erased type.
                    if (!bounds.isEmpty()) {
                        if (bounds.size != 1) {
                            throw IllegalArgumentException("Should only be one computed upper bound if no need to intersect all bounds")
                        }
                        result = bounds.first() as TypeNode
                    } else {
                        result = erasure.erasedType(attributes)
                    }
                }
                result
            }
            // Runs the handler's delegate on the payload and wraps the outcome as Success or
            // Failure. The catch covers every Throwable, errors included, so nothing thrown by the
            // delegate leaves this branch.
            5 -> {
                val payload = (obj as PayloadInput).payload
                val handler = capture as Handler
                try {
                    Success(handler.delegate.handle(payload))
                } catch (e: Throwable) {
                    Failure(e)
                }
            }
            // Returns the counter's value from before the increment, so calls receive 0, 1, 2 and
            // so on.
            6 -> ((capture as H1_2).X as AtomicInteger).getAndIncrement()
            // Accepts every value when the registry has no validator, and otherwise returns the
            // validator's verdict.
            7 -> {
                val validator = (capture as ValueRegistry).validator
                if (validator != null) validator.accepts(obj) else true
            }
            // Passes the metrics to the controller and returns Unit.
            8 -> {
                (capture as NodeController).setMetrics(obj as Metrics)
                Unit
            }
            // Records a read of obj for the current scope while holding the registry lock.
            9 -> {
                val registry = capture as ObserverRegistry
                synchronized(registry.lock) {
                    // The registry must have a current recorder and that recorder must have a
                    // scope; if either is null, the not-null assertion throws
                    // NullPointerException.
                    val recorder = registry.current!!
                    val scope = recorder.scope!!
                    val token = recorder.token
                    var values = recorder.values
                    // The per-scope value counter is created lazily on the first record. It is
                    // stored both on the recorder and in the scope map, so later records in the
                    // same scope reuse it.
                    if (values == null) {
                        values = ValueCounter()
                        recorder.values = values
                        recorder.scopeValues.put(scope, values)
                    }
                    recorder.record(obj, token, scope, values)
                }
                Unit
            }
            // Opens a WebSocket session from the captured config and listener. The scope event
            // argument is only cast and is otherwise not used.
            10 -> {
                obj as ScopeEvent
                val starter = capture as SocketStarter
                val holder = starter.holder
                val listener = starter.listener
                val config = holder.X as SocketConfig
                val requestBuilder = Builder(8)
                requestBuilder.url(config.url)
                val request = requestBuilder.build()
                val client = holder.s as HttpClient
                val session = SocketSession(TaskRunner.INSTANCE, request, listener, SecureRandom(), 0, client.pingIntervalMillis)
                // A caller-supplied Sec-WebSocket-Extensions header fails the session with a
                // ProtocolException and sends no request, because this code sets that header
                // itself below.
                if (request.headers.get("Sec-WebSocket-Extensions") != null) {
                    session.fail(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
                } else {
                    val clientBuilder = client.newBuilder()
                    clientBuilder.eventListenerFactory = p_2(3)
                    // Starts from the session's supported protocols and checks them. The list must
                    // contain h2_prior_knowledge or http/1.1, h2_prior_knowledge must stand alone,
                    // and neither http/1.0 nor null may appear. Any violation throws
                    // IllegalArgumentException.
                    val protocols = SocketSession.SUPPORTED_PROTOCOLS.toMutableList<HttpProtocol?>()
                    val priorKnowledge = HttpProtocol.H2_PRIOR_KNOWLEDGE
                    if (!protocols.contains(priorKnowledge) && !protocols.contains(HttpProtocol.HTTP_1_1)) {
                        throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
                    }
                    if (protocols.contains(priorKnowledge) && protocols.size > 1) {
                        throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
                    }
                    if (protocols.contains(HttpProtocol.HTTP_1_0)) {
                        throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
                    }
                    if (protocols.contains(null)) {
                        throw IllegalArgumentException("protocols must not contain null")
                    }
                    protocols.remove(HttpProtocol.SPDY_3)
                    // The route database is cleared only when the protocol list differs from the
                    // one the builder already has, and the list is then stored unmodifiable.
                    if (protocols != clientBuilder.protocols) {
                        clientBuilder.routeDatabase = null
                    }
                    clientBuilder.protocols = Collections.unmodifiableList(protocols)
                    val upgradeClient = HttpClient(clientBuilder)
                    val upgradeBuilder = request.newBuilder()
                    // Adds the handshake headers for a version 13 WebSocket upgrade, including the
                    // session's key and a permessage-deflate extension offer.
                    upgradeBuilder.header("Upgrade", "websocket")
                    upgradeBuilder.header("Connection", "Upgrade")
                    upgradeBuilder.header("Sec-WebSocket-Key", session.key)
                    upgradeBuilder.header("Sec-WebSocket-Version", "13")
                    upgradeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate")
                    val upgradeRequest = upgradeBuilder.build()
                    // The call is stored on the session before it is enqueued, and the
                    // asynchronous response goes to a callback built from the session and the
                    // upgrade request.
                    val call = HttpCall(upgradeClient, upgradeRequest, true)
                    session.call = call
                    call.enqueue(H1_2(21, session, upgradeRequest))
                }
                Unit
            }
            // Registers the captured context as a root-scoped singleton for Application.
            11 -> {
                val module = obj as DiModule
                val context = capture as Context
                val factoryFunction = IndexedLambda(context, 17)
                val rootQualifier = Scopes.ROOT
                val kind = DefinitionKind.Singleton
                val definition = Definition(rootQualifier, Application::class, null, factoryFunction, kind)
                val singleton = SingletonFactory(definition)
                module.register(singleton)
                val contextClass = Context::class
                // Also adds Context as a secondary type and maps the Context index key to the same
                // singleton factory, so a lookup by either type reaches this one definition.
                definition.secondaryTypes = definition.secondaryTypes + contextClass
                val mapping = DefinitionKeys.indexKey(contextClass, null, rootQualifier)
                module.mappings.put(mapping, singleton)
                Unit
            }
            12 -> {
                val moduleUnit = obj as ModuleUnit
                // Looks up the built-in class whose name comes from the captured builtin kind.
                moduleUnit.builtIns().classByName((capture as BuiltinKind).typeName())
            }
            // The range is inclusive at both ends, so "abcdef" with 1..3 gives "bcd".
            13 -> (capture as CharSequence).substring(obj as IntRange)
            // Returns true only for a type that is not an error type and whose classifier is a
            // type parameter declared by a container other than the captured owner.
            14 -> {
                val type = obj as FlatType
                var matches = false
                if (!TypeChecks.isError(type)) {
                    val owner = capture as DeclarationOwner
                    val classifier = type.typeConstructor().descriptor()
                    if (classifier is TypeParameter && classifier.container() != owner) {
                        matches = true
                    }
                }
                matches
            }
            // Creates a package view for the given name from the module and its storage. The
            // provider cast fails fast when the module's provider is not a PackageViewFactory.
            15 -> {
                val fqName = obj as QualifiedName
                val module = capture as ModuleImpl
                val provider = module.packageViewProvider
                val storage = module.storage
                provider as PackageViewFactory
                PackageView(module, fqName, storage)
            }
            // Runs the captured draw action before drawing the content, so the content is painted
            // on top of whatever the action draws.
            16 -> {
                val drawContext = obj as ContentDrawScope
                (capture as DrawAction).invoke(drawContext)
                drawContext.drawContent()
                Unit
            }
            // Copies the shadow element's shape, clip and shadow colours into the layer scope. The
            // elevation is the token value scaled by screen density, for example 4 at density 2
            // gives 8.
            17 -> {
                val scope = obj as LayerScope
                val element = capture as ShadowGraphicsLayerElement
                val elevation = Tokens.elevation
                scope.setShadowElevation(scope.graphicsDensity.density() * elevation)
                scope.setShape(element.e)
                scope.setClip(element.s)
                scope.setAmbientShadowColor(element.X)
                scope.setSpotShadowColor(element.Y)
                Unit
            }
            // Accepts reflected methods that are not synthetic. For enum classes it also drops the
            // compiler-supplied values() with no parameters and valueOf(String); a valueOf with
            // any other parameters is still accepted.
            18 -> {
                val method = obj as Method
                val owner = capture as ReflectClass
                var accepted = false
                if (!method.isSynthetic) {
                    if (owner.klass.isEnum) {
                        val name = method.name
                        val isEnumMember = if (name == "values") {
                            method.parameterTypes.isEmpty()
                        } else if (name == "valueOf") {
                            Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        } else {
                            false
                        }
                        if (!isEnumMember) {
                            accepted = true
                        }
                    } else {
                        accepted = true
                    }
                }
                accepted
            }
            19 -> {
                val scope = obj as LayerScope
                val modifier = capture as LayerModifier
                // Copies every layer property from the modifier, but translation X is always set
                // to 0.
                scope.setScaleX(modifier.scaleX)
                scope.setScaleY(modifier.scaleY)
                scope.setAlpha(modifier.alpha)
                scope.setTranslationX(0.0f)
                scope.setShadowElevation(modifier.shadowElevation)
                val rotationZ = modifier.rotationZ
                // Rotation and camera distance are written only when they differ from the scope's
                // current value, and each change sets its own bit in changedFields (0x400 and
                // 0x800), so an unchanged value leaves its bit clear.
                if (scope.rotationZ != rotationZ) {
                    scope.changedFields = scope.changedFields or 0x400
                    scope.rotationZ = rotationZ
                }
                val cameraDistance = modifier.cameraDistance
                if (scope.cameraDistance != cameraDistance) {
                    scope.changedFields = scope.changedFields or 0x800
                    scope.cameraDistance = cameraDistance
                }
                scope.setTransformOrigin(modifier.transformOrigin)
                scope.setShape(modifier.shape)
                scope.setClip(modifier.clip)
                scope.setAmbientShadowColor(modifier.ambientShadowColor)
                scope.setSpotShadowColor(modifier.spotShadowColor)
                Unit
            }
            // Moves the outcome of the bridged work into the result future. A null error means the
            // future must already be done, and require throws otherwise. A cancellation cancels
            // the future with interruption, and any other error is set as the exception after
            // unwrapping one cause level when there is one.
            20 -> {
                val error = obj as Throwable?
                val bridge = capture as FutureBridge
                if (error == null) {
                    require((bridge.future as ResultFuture).isDone())
                } else if (error is CancellationException) {
                    (bridge.future as ResultFuture).cancel(true)
                } else {
                    val future = bridge.future as ResultFuture
                    future.setException(error.cause ?: error)
                }
                Unit
            }
            21 -> {
                // The member argument is only cast. The answer depends only on whether the
                // captured function's computed signature is a key of the special-name map.
                obj as CallableMember
                SpecialNames.signatureMap.containsKey(Signatures.computeSignature(capture as FunctionImpl))
            }
            // Finds the package setting that applies to a qualified name by considering the
            // entries whose key equals the name or its parent.
            22 -> {
                val fqName = obj as QualifiedName
                val byPackage = (capture as PackageSettings).byPackage as Map<*, *>
                val matching: MutableMap<Any?, Any?> = LinkedHashMap()
                for (entry in byPackage.entries) {
                    val key = entry.key as QualifiedName
                    if (fqName != key) {
                        // The root name has no parent, so at the root only an exact key can match;
                        // otherwise at most two entries qualify, because map keys are unique.
                        if ((if (fqName.isRoot()) null else fqName.parent()) != key) {
                            continue
                        }
                    }
                    matching.put(entry.key, entry.value)
                }
                // An empty match set gives null, and so does a setting stored with a null value.
                val candidates = if (matching.isEmpty()) null else matching
                var value: Any? = null
                if (candidates != null) {
                    // The entry whose package is closest to fqName wins.
                    val closest = candidates.entries.minByOrNull { entry ->
                        Names.relativeTo(entry.key as QualifiedName, fqName).asString().length
                    }
                    if (closest != null) {
                        value = closest.value
                    }
                }
                value
            }
            // Converts one reflected annotation using the captured annotations' context and their
            // declaration-annotation flag.
            23 -> {
                val annotation = obj as ReflectAnnotation
                val annotations = capture as LazyAnnotations
                AnnotationMapper.mapAnnotation(annotations.context, annotation, annotations.areDeclarationAnnotations)
            }
            24 -> {
                val typeParameter = obj as ReflectTypeParameter
                val resolver = capture as TypeParameterResolver
                // A type parameter missing from the resolver's index map resolves to null.
                val index = (resolver.indices as LinkedHashMap<Any?, Any?>).get(typeParameter) as Int?
                var result: LazyTypeParameter? = null
                if (index != null) {
                    val context = resolver.context as Builder
                    val owner = resolver.owner as Declaration
                    val components = context.components as ResolverComponents
                    val qualifiers = context.qualifiers
                    // Builds a child resolution context from the parent's components and
                    // qualifiers with this resolver added, and then attaches the owner's
                    // annotations.
                    val childContext = Signatures.withAnnotations(
                        Builder(components, resolver, qualifiers as Lazy<*>),
                        owner.annotations
                    )
                    // The parameter index is shifted by the resolver's offset, so offset 2 and
                    // local index 1 give index 3.
                    result = LazyTypeParameter(childContext, typeParameter, resolver.indexOffset + index, owner)
                }
                result
            }
            25 -> {
                val status = obj as FocusStatus
                val focusNode = capture as FocusNode
                // The node handles the status change first, and the optional listener is notified
                // afterwards.
                focusNode.onChanged(status)
                focusNode.listener?.invoke(status)
                Unit
            }
            // Filters reflected methods in two steps: first the captured member filter must return
            // true, and then methods that interfaces inherit from Object are dropped.
            26 -> {
                val member = obj as ReflectMethod
                var accepted = false
                @Suppress("UNCHECKED_CAST")
                val filter = (capture as MemberFilterHolder).memberFilter as (ReflectMethod) -> Any?
                if (filter.invoke(member) as Boolean) {
                    val declaringClass = (member.member() as Method).declaringClass
                    // Interfaces also expose Object's toString/equals/hashCode, which are left out here.
                    val isObjectMethod = if (declaringClass.isInterface) {
                        when (member.name().asString()) {
                            "toString" -> member.parameters().isEmpty()
                            "equals" -> {
                                // equals counts as the Object method only when it has exactly one
                                // parameter whose classifier is the class java.lang.Object; an
                                // equals with any other parameter is kept.
                                val parameter = member.parameters().singleOrNull() as ReflectParameter?
                                val classifierType = parameter?.type as? ReflectClassifierType
                                if (classifierType == null) {
                                    false
                                } else {
                                    val classifier = classifierType.classifier
                                    classifier is ReflectClass && classifier.fqName().asString() == "java.lang.Object"
                                }
                            }
                            "hashCode" -> member.parameters().isEmpty()
                            else -> false
                        }
                    } else {
                        false
                    }
                    if (!isObjectMethod) {
                        accepted = true
                    }
                }
                accepted
            }
            // Builds a new lazy member scope for the captured class descriptor; the refiner
            // argument is only cast. The flag passed in is whether the descriptor has a parent
            // scope.
            27 -> {
                obj as TypeRefiner
                val descriptor = capture as LazyClassDescriptor
                LazyMemberScope(
                    descriptor.context,
                    descriptor,
                    descriptor.sourceClass,
                    descriptor.parentScope != null,
                    descriptor.memberScopeSource
                )
            }
            // An element that is the captured collection itself prints as "(this)" instead of
            // calling its own toString.
            28 -> if (obj === capture as ObjectCollection) "(this)" else obj.toString()
            else -> {
                // The argument must be a TypeRefiner and the capture a classifier descriptor or
                // null; this branch always returns null.
                obj as TypeRefiner
                val descriptor = capture as ClassifierDescriptor?
                if (descriptor != null) {
                    ClassIds.classIdOf(descriptor)
                }
                null
            }
        }
    }
}
