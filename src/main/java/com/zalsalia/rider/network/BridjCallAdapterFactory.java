/*
 * Plugs into Retrofit so that service methods can declare rx.Observable or rx.Completable return
 * types. get picks an adapter by the raw return type: Completable goes to RxCallAdapter, a
 * parameterized Observable goes to ObservableCallAdapter, and anything else gets null so Retrofit
 * asks its next factory. Both adapters share the scheduler given at creation.
 */
package com.zalsalia.rider.network;

import net.rx.ResponseOperator;
import net.rx.RxCallAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;
import retrofit2.Retrofit;
import rx.Completable;
import rx.Observable;
import rx.Scheduler;

/**
 * Lets the services return RxJava types: an Observable of the response body, or a Completable
 * through net.rx's RxCallAdapter. Each subscription runs the call once, on the given scheduler.
 */
public final class BridjCallAdapterFactory extends CallAdapter.Factory
{
    private final Scheduler m_scheduler;

    private BridjCallAdapterFactory( Scheduler scheduler )
    {
        m_scheduler = scheduler;
    }

    public static BridjCallAdapterFactory createWithScheduler( Scheduler scheduler )
    {
        return new BridjCallAdapterFactory( scheduler );
    }

    @Override
    public CallAdapter< ?, ? > get( Type returnType, Annotation[] annotations, Retrofit retrofit )
    {
        final Class< ? > rawType = getRawType( returnType );
        if ( rawType == Completable.class )
        {
            return new RxCallAdapter( m_scheduler );
        }
        // A raw Observable has no type argument to read a body type from, so it is declined as
        // well.
        if ( rawType != Observable.class || !( returnType instanceof ParameterizedType ) )
        {
            return null;
        }
        // Takes the upper bound of the first type argument, so Observable<? extends Journey> gives
        // a body type of Journey.
        final Type bodyType = getParameterUpperBound( 0, (ParameterizedType) returnType );
        return new ObservableCallAdapter( bodyType, m_scheduler );
    }

    static final class ObservableCallAdapter implements CallAdapter< Object, Observable< ? > >
    {
        private final Type m_bodyType;
        private final Scheduler m_scheduler;

        ObservableCallAdapter( Type bodyType, Scheduler scheduler )
        {
            m_bodyType = bodyType;
            m_scheduler = scheduler;
        }

        @Override
        public Type responseType()
        {
            return m_bodyType;
        }

        @Override
        @SuppressWarnings( "unchecked" )
        public Observable< ? > adapt( final Call< Object > call )
        {
            // An IOException (no connection, a refused token) reaches the subscriber as it is.
            Observable< Response< Object > > responses = Observable.fromCallable( () -> call.clone().execute() );
            // The raw cast lets lift accept ResponseOperator.INSTANCE on this Response<Object>
            // stream, which is why the unchecked warning is suppressed.
            Observable< ? > bodies = responses.lift( (Observable.Operator) ResponseOperator.INSTANCE );
            // With a null scheduler, the call runs on whichever thread subscribes.
            return m_scheduler != null ? bodies.subscribeOn( m_scheduler ) : bodies;
        }
    }
}
